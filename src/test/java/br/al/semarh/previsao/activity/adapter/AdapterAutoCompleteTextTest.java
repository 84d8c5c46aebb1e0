/*
 * Tests the city adapter's filter. Matches ignore case and accents, a null constraint keeps the
 * last matches, and an unknown name clears them. The count seen by the list changes only when the
 * filter publishes its result. filtrar starts a filter and polls up to 500 rounds of 10 ms, idling
 * the main looper so the result reaches it, and fails if the filter never reports back.
 */
package br.al.semarh.previsao.activity.adapter;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.AbstractList;
import java.util.concurrent.atomic.AtomicBoolean;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterAutoCompleteTextTest {

    /**
     * Built with every city name, yet it reports zero items until a filter has run.
     */
    private AdapterAutoCompleteText adapter = new AdapterAutoCompleteText(RuntimeEnvironment.getApplication(),
            R.layout.item_auto_text_complete, CidadesAlagoas.getNomesCidades());

    /** Runs the filter, which works on its own thread, and waits for its result. */
    private void filtrar(String texto) throws InterruptedException {
        final AtomicBoolean fim = new AtomicBoolean();
        adapter.getFilter().filter(texto, contagem -> fim.set(true));
        for (int i = 0; i < 500 && !fim.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, fim.get());
    }

    @Test
    public void filtroIgnoraMaiusculasEAcentos() throws Exception {
        assertEquals(0, adapter.getCount());
        filtrar("SAO BRAS");
        assertEquals(1, adapter.getCount());
        assertEquals("São Brás", adapter.getItem(0));
        // An index past the matches returns an empty string instead of throwing.
        assertEquals("", adapter.getItem(1));

        // No constraint keeps the last matches; an unknown name clears them.
        filtrar(null);
        assertEquals(1, adapter.getCount());
        filtrar("Recife");
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void listaMostradaSoMudaQuandoOFiltroPublica() throws Exception {
        // Records what the list widget would read while the filter thread is halfway through.
        final int[] contagemDuranteOFiltro = new int[1];
        // A three-name list whose get(2) records the adapter's count. The filter reads items on
        // its worker thread, so the recorded number is the count from before that filter
        // published.
        adapter = new AdapterAutoCompleteText(RuntimeEnvironment.getApplication(), R.layout.item_auto_text_complete,
                new AbstractList<String>() {
                    @Override
                    public String get(int indice) {
                        if (indice == 2) {
                            contagemDuranteOFiltro[0] = adapter.getCount();
                        }
                        return new String[]{"Maceió", "Marechal Deodoro", "Arapiraca"}[indice];
                    }

                    @Override
                    public int size() {
                        return 3;
                    }
                });

        filtrar("ma");
        // During "ma" the count is still the initial 0, and afterwards it is 2 (Maceió and
        // Marechal Deodoro). During "mac" it is still 2, and afterwards it is 1.
        assertEquals(0, contagemDuranteOFiltro[0]);
        assertEquals(2, adapter.getCount());
        filtrar("mac");
        assertEquals(2, contagemDuranteOFiltro[0]);
        assertEquals(1, adapter.getCount());
    }
}
