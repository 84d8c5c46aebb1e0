/*
 * Fetches weather data over HTTP. getPrevisaoITEC asks the ITEC endpoint for a region's forecasts
 * and hands the JSON to ConversorDadosPrevisao, while getPrevisaoOpenWeather builds a
 * latitude/longitude query from CidadesAlagoas and reads the current temperature from the
 * response's main object. Each call creates its own ClienteHttp, and an ExcecaoComunicacao is
 * wrapped again with the first one as its cause.
 */
package br.al.semarh.previsao.provedordados;

import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;
import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.excecao.ExcecaoComunicacao;
import br.al.semarh.previsao.provedordados.comunicacaohttp.ClienteHttp;
import br.al.semarh.previsao.provedordados.comunicacaohttp.WebService;
import br.al.semarh.previsao.provedordados.conversor.ConversorDadosPrevisao;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe responsável por conectar com a API do Open Weather e API do ITEC.
 */
public class ProvedorDadosClima {
    
    public List<Previsao> getPrevisaoITEC(int idRegiao, String nomeCidade) throws IOException, URISyntaxException {
        String json = null;
        
        try {
            ClienteHttp clienteHttp = new ClienteHttp();
            // The region id is appended to the ITEC base, so region 3 requests previsao/regiao/3.
            json = clienteHttp.get(WebService.ITEC, "previsao/regiao/" + idRegiao);
            
            ConversorDadosPrevisao conversor = new ConversorDadosPrevisao(json);
            return conversor.getPrevisoes(nomeCidade);
        }
        catch(ExcecaoComunicacao excecao) {
            throw new ExcecaoComunicacao(excecao);
        }
    }

    public int getPrevisaoOpenWeather(String nomeCidade) throws IOException, URISyntaxException {
        int temperaturaInstantanea;
        String json = null;
        
        try {
            // The two pieces join into lat=...&lon=..., which follows the trailing & of the
            // OpenWeather base query.
            String latitude = "lat=" + CidadesAlagoas.getCidadeAlagoas(nomeCidade).getLatitude();
            String longitude = "&lon=" + CidadesAlagoas.getCidadeAlagoas(nomeCidade).getLongitude();
            
            ClienteHttp clienteHttp = new ClienteHttp();
            // The encoded name is not sent in the request; it is used only in the error message
            // below.
            nomeCidade = URLEncoder.encode(nomeCidade, "UTF-8");
            json = clienteHttp.get(WebService.OPEN_WEATHER, latitude+longitude);
            
            JSONObject objetoJson = new JSONObject(json);
            JSONObject main = objetoJson.getJSONObject("main");
            // The cast truncates toward zero, so 28.7 becomes 28 and -0.5 becomes 0.
            temperaturaInstantanea = (int) main.getDouble("temp");
            
        }
        catch(ExcecaoComunicacao excecao) {
            throw new ExcecaoComunicacao(excecao);
        }
        catch(JSONException excecao) {
            // A JSON error, such as a missing main object, becomes Gson's unchecked
            // JsonSyntaxException carrying the encoded city name.
            throw new JsonSyntaxException("Não foi possível consultar a temperatura para a cidade: " + nomeCidade);
        }
        return temperaturaInstantanea;
    }
}
