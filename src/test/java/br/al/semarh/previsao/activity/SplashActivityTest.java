/*
 * Tests the splash screen's two-second wait and which forecast it opens. With no saved city it
 * opens region 0; with Penedo saved it opens Penedo in region 2. proximaTelaApos advances the
 * paused main looper by the given time and then removes the next started intent.
 */
package br.al.semarh.previsao.activity;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import br.al.semarh.previsao.activity.intent.PrevisaoIntent;
import br.al.semarh.previsao.servico.ServicoCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent proximaTelaApos(long milissegundos, SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milissegundos));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void semCidadeSalvaAbrePrevisaoDaRegiaoZeroApos2Segundos() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // At 1900 ms nothing has started and the splash is still running. 100 ms more, 2000 in
        // all, starts the forecast and finishes the splash.
        assertNull(proximaTelaApos(1900, splash));
        assertFalse(splash.isFinishing());
        Intent intent = proximaTelaApos(100, splash);
        assertEquals(PrevisaoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra(PrevisaoIntent.CODIGO_REGIAO, -1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void comCidadeSalvaAbrePrevisaoDaCidade() {
        // Saved before the activity is built, so the splash finds the city during setup.
        new ServicoCache(RuntimeEnvironment.getApplication()).salvarMinhaLozalizacao("Penedo");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent intent = proximaTelaApos(2000, splash);
        assertEquals("Penedo", intent.getStringExtra(PrevisaoIntent.NOME_CIDADE));
        assertEquals(2, intent.getIntExtra(PrevisaoIntent.CODIGO_REGIAO, -1));
    }
}
