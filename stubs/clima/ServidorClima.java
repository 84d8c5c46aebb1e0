/*
 * Stand-in for the two web services the app calls, which can't be reached here: the forecast
 * service (WebService.ITEC, GET previsao/regiao/{n}) and the current-weather service
 * (WebService.OPEN_WEATHER, GET ...lat=..&lon=..). It serves both over HTTP on 127.0.0.1, on a
 * free port, from dados-clima.json beside it, and points the app's URL settings (the system
 * properties previsao.itec and previsao.openweather) at itself.
 */
package clima;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class ServidorClima {

    private static JsonObject dados;

    /**
     * Starts the server once per JVM and sets the two URL properties to it; later calls reuse it.
     */
    public static synchronized void iniciar() throws IOException {
        if (System.getProperty("previsao.itec") != null) {
            return;
        }
        dados = JsonParser.parseReader(new InputStreamReader(
                ServidorClima.class.getResourceAsStream("dados-clima.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        servidor.createContext("/previsao/regiao/", troca -> {
            String caminho = troca.getRequestURI().getPath();
            responder(troca, previsoes(caminho.substring(caminho.lastIndexOf('/') + 1)).toString());
        });
        servidor.createContext("/weather", troca -> {
            double latitude = Double.NaN, longitude = Double.NaN;
            for (String parametro : troca.getRequestURI().getQuery().split("&")) {
                String[] chaveValor = parametro.split("=", 2);
                if (chaveValor[0].equals("lat")) latitude = Double.parseDouble(chaveValor[1]);
                if (chaveValor[0].equals("lon")) longitude = Double.parseDouble(chaveValor[1]);
            }
            // Only main.temp is sent, unlike OpenWeather's current-weather reply, which also
            // carries coord, weather, wind and more. The units parameter is ignored, so the value
            // is whatever the data file holds.
            JsonObject main = new JsonObject();
            main.addProperty("temp", temperatura(latitude, longitude));
            JsonObject resposta = new JsonObject();
            resposta.add("main", main);
            responder(troca, resposta.toString());
        });
        servidor.start();

        String base = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
        System.setProperty("previsao.itec", base);
        System.setProperty("previsao.openweather", base + "weather?units=metric&");
    }

    /**
     * The region's forecasts with each day offset turned into a yyyy-MM-dd date counted from
     * today; an unknown region gives an empty array.
     */
    private static JsonArray previsoes(String regiao) {
        JsonArray resposta = new JsonArray();
        JsonElement daRegiao = dados.getAsJsonObject("previsoes").get(regiao);
        if (daRegiao != null) {
            for (JsonElement elemento : daRegiao.getAsJsonArray()) {
                JsonObject previsao = elemento.getAsJsonObject().deepCopy();
                previsao.addProperty("data", LocalDate.now().plusDays(previsao.remove("dia").getAsInt()).toString());
                resposta.add(previsao);
            }
        }
        return resposta;
    }

    /**
     * Temperature of the data file's point nearest to the given coordinates.
     */
    private static double temperatura(double latitude, double longitude) {
        double menorDistancia = Double.MAX_VALUE, temperatura = 0;
        for (JsonElement elemento : dados.getAsJsonArray("temperaturas")) {
            JsonObject ponto = elemento.getAsJsonObject();
            double dLat = ponto.get("latitude").getAsDouble() - latitude;
            double dLon = ponto.get("longitude").getAsDouble() - longitude;
            if (dLat * dLat + dLon * dLon < menorDistancia) {
                menorDistancia = dLat * dLat + dLon * dLon;
                temperatura = ponto.get("temperatura").getAsDouble();
            }
        }
        return temperatura;
    }

    private static void responder(HttpExchange troca, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(200, bytes.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(bytes);
        }
    }
}
