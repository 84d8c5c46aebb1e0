package br.al.semarh.previsao.activity.adapter;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterAutoCompleteTextTest {

    private final AdapterAutoCompleteText adapter = new AdapterAutoCompleteText(RuntimeEnvironment.getApplication(),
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
        assertEquals("", adapter.getItem(1));

        // No constraint keeps the last matches; an unknown name clears them.
        filtrar(null);
        assertEquals(1, adapter.getCount());
        filtrar("Recife");
        assertEquals(0, adapter.getCount());
    }
}
