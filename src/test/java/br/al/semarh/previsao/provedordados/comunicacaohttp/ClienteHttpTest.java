/*
 * Calls ClienteHttp against both web services after Apoio.preparar. It checks that get and post
 * return the raw response body as a String that JSONArray and JSONObject can parse.
 */
package br.al.semarh.previsao.provedordados.comunicacaohttp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.al.semarh.previsao.Apoio;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClienteHttpTest {

    @Before
    public void setUp() throws Exception {
        Apoio.preparar();
    }

    @Test
    public void getEPostDevolvemOCorpoDaResposta() throws Exception {
        JSONArray previsoes = new JSONArray(new ClienteHttp().get(WebService.ITEC, "previsao/regiao/3"));
        assertEquals(3, previsoes.length());
        assertEquals(47, previsoes.getJSONObject(0).getInt("cidade"));

        // The current-weather service takes its coordinates as a query string, and the temperature
        // is read from main.temp.
        JSONObject tempo = new JSONObject(new ClienteHttp().get(WebService.OPEN_WEATHER, "lat=-10.29&lon=-36.58"));
        assertEquals(30.2, tempo.getJSONObject("main").getDouble("temp"), 0.001);

        // post sends a JSON body and, like get, returns the response body unchanged.
        String corpo = new ClienteHttp().post(WebService.ITEC, "previsao/regiao/5", "{\"cidade\":26}");
        assertEquals(2, new JSONArray(corpo).length());
    }
}
