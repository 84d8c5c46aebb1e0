/*
 * Tests ServicoClimaOffline, which answers from what ServicoCache stored as a Gson JSON list under
 * the region code as a string. The tests check three things: the activity switches to the offline
 * service once disconnected and shows cached data, days before today are dropped and the requested
 * city name is applied, and the synoptic condition is taken only from an entry dated today.
 */
package br.al.semarh.previsao.servico;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import br.al.semarh.previsao.Apoio;
import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.PrevisaoActivity;
import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;
import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.util.Dialogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServicoClimaOfflineTest {

    @Before
    public void setUp() throws Exception {
        Apoio.preparar();
    }

    @Test
    public void semRedeMostraOQueFicouNoCache() {
        // The first opening is what leaves region 3 in the cache, and the second, after
        // desconectar, must be served from it.
        Apoio.abrirPrevisao(3, "Maceió");
        Apoio.desconectar();

        PrevisaoActivity activity = Apoio.abrirPrevisao(3, "Maceió");
        assertTrue(FabricaServico.getServicoClima(activity) instanceof ServicoClimaOffline);
        assertEquals("Maceió", ((TextView) activity.findViewById(R.id.Previsao_tvcidade)).getText().toString());
        assertEquals("Encoberto com Chuvas Isoladas", ((TextView) activity.findViewById(R.id.Previsao_tvprevisao)).getText().toString());
        assertEquals("28°", ((TextView) activity.findViewById(R.id.Previsao_tvtemperatura)).getText().toString());

        // Agreste was never fetched online.
        Apoio.abrirPrevisao(1, "Arapiraca");
        // Region 1 was never cached, so the offline path ends in an alert message instead of a
        // forecast screen.
        assertEquals("Não existem previsões disponíveis.", Dialogo.getMensagemAtual());
    }

    /**
     * Builds a Previsao with no city, dated at midnight of today plus dias days. For example, -1
     * gives yesterday's midnight and 0 gives today's.
     */
    private Previsao previsao(int dias) {
        Calendar dia = Calendar.getInstance();
        dia.set(Calendar.HOUR_OF_DAY, 0);
        dia.set(Calendar.MINUTE, 0);
        dia.set(Calendar.SECOND, 0);
        dia.set(Calendar.MILLISECOND, 0);
        dia.add(Calendar.DAY_OF_MONTH, dias);
        Previsao previsao = new Previsao();
        previsao.setData(dia.getTime());
        return previsao;
    }

    @Test
    public void diasPassadosSaemECidadeEhAInformada() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Previsao> cache = new ArrayList<>();
        cache.add(previsao(-1));
        cache.add(previsao(0));
        cache.add(previsao(1));
        // Saved under the key "3", the region code written as a string, which the lookup for
        // region 3 reads back.
        new ServicoCache(activity).salvar("3", new Gson().toJson(cache));

        // Of yesterday, today and tomorrow, only today and tomorrow remain, in stored order. The
        // first one carries the city name passed in, although the cached entries had no city.
        List<Previsao> previsoes = new ServicoClimaOffline(activity).getDadosITEC(3, "Satuba");
        assertEquals(2, previsoes.size());
        assertEquals(cache.get(1).getData(), previsoes.get(0).getData());
        assertEquals("Satuba", previsoes.get(0).getCidade().getNome());
    }

    /**
     * Caches a single Penedo forecast under the region code, with the given synoptic condition set
     * on its city. Each call overwrites whatever that region held.
     */
    private void guardar(Activity activity, int codigoRegiao, Previsao previsao, String condicaoSinotica) {
        previsao.setCidade(CidadesAlagoas.getCidade("Penedo"));
        previsao.getCidade().setCondicaoSinotica(condicaoSinotica);
        new ServicoCache(activity).salvar("" + codigoRegiao, new Gson().toJson(Collections.singletonList(previsao)));
    }

    @Test
    public void condicaoSinoticaSoDoCacheDeHoje() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ServicoClimaOffline servico = new ServicoClimaOffline(activity);

        Previsao mesPassado = previsao(0);
        Calendar data = Calendar.getInstance();
        data.add(Calendar.MONTH, -1);
        mesPassado.setData(data.getTime());
        guardar(activity, 2, mesPassado, "Condição do mês passado");
        // Nothing is ever stored under region 1, so the condition has to come from another
        // region's entry. The month-old entry under region 2 is ignored, giving "", while today's
        // entry under region 4 is used.
        assertEquals("", servico.getCondicaoSinotica(1, ""));

        guardar(activity, 4, previsao(0), "Frente fria");
        assertEquals("Frente fria", servico.getCondicaoSinotica(1, ""));
    }
}
