/*
 * Tests the search screen: its close button and back key, finding a city by typing, touching a
 * region on the map, and the synoptic-condition link. Each test prepares the stub in setUp and
 * opens a fresh activity with abrir. proximaTela removes the next started intent, so each check
 * sees only what was started after the one before. digitar and tocar stand in for the user, and
 * corNoCentroDoAgreste samples one pixel to see the map's highlight.
 */
package br.al.semarh.previsao.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import br.al.semarh.previsao.Apoio;
import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.intent.PrevisaoIntent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultaRegiaoCidadeActivityTest {

    private ConsultaRegiaoCidadeActivity activity;

    @Before
    public void setUp() throws Exception {
        Apoio.preparar();
    }

    private void abrir() {
        // Each call builds a new activity and replaces the field, so one test can open the screen
        // twice.
        activity = Apoio.iniciar(ConsultaRegiaoCidadeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultaRegiaoCidadeActivity.class));
    }

    private Intent proximaTela() {
        // getNextStartedActivity removes the intent it returns; with nothing else started in
        // between, the next call gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types as a user would and waits for the autocomplete filter, which runs on its own thread. */
    private ListAdapter digitar(AutoCompleteTextView campo, String texto) throws InterruptedException {
        campo.setText(texto);
        // Up to 200 rounds of 10 ms, about two seconds. Each round idles the main looper so a
        // filter result posted to it is delivered. With no match, as for "m", the popup never
        // shows and the loop runs all its rounds.
        for (int i = 0; i < 200 && !campo.isPopupShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return campo.getAdapter();
    }

    @Test
    public void xEVoltarFechamOApp() {
        abrir();
        activity.findViewById(R.id.CRC_iv_x).performClick();
        assertTrue(activity.isFinishing());

        abrir();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buscaDeCidade() throws Exception {
        abrir();
        AutoCompleteTextView campo = activity.findViewById(R.id.CRC_AutoComplete);
        campo.requestFocus();

        // A single letter gives no suggestions, while unaccented lower-case "maceio" matches
        // "Maceió".
        assertEquals(0, digitar(campo, "m").getCount());
        ListAdapter sugestoes = digitar(campo, "maceio");
        assertEquals(1, sugestoes.getCount());
        assertEquals("Maceió", sugestoes.getItem(0));

        // The popup list is reached by reflection through the widget's private mPopup field.
        ListView lista = ReflectionHelpers.<ListPopupWindow>getField(campo, "mPopup").getListView();
        lista.performItemClick(null, 0, 0);
        assertEquals("Maceió", campo.getText().toString());
        Intent intent = proximaTela();
        assertEquals("Maceió", intent.getStringExtra(PrevisaoIntent.NOME_CIDADE));
        // Maceió is sent with region code 3, the same pair the forecast tests open as Litoral.
        assertEquals(3, intent.getIntExtra(PrevisaoIntent.CODIGO_REGIAO, -1));

        campo.setText("Penedo");
        // Enter is consumed and starts the forecast for the typed name without picking from the
        // list.
        assertTrue(campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("Penedo", proximaTela().getStringExtra(PrevisaoIntent.NOME_CIDADE));

        campo.setText("Gotham");
        campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An unknown name starts no screen and only shows the toast.
        assertNull(proximaTela());
        assertEquals("Cidade não encontrada, favor verificar o nome da cidade.", ShadowToast.getTextOfLatestToast());
    }

    private boolean tocar(ViewGroup mapa, int acao, float x, float y) {
        long agora = SystemClock.uptimeMillis();
        // x and y are fractions of the map's size, so 0.5 and 0.25 mean the horizontal middle, a
        // quarter of the way down. The last argument is the meta state.
        MotionEvent evento = MotionEvent.obtain(agora, agora, acao, x * mapa.getWidth(), y * mapa.getHeight(), 0);
        return mapa.dispatchTouchEvent(evento);
    }

    private int corNoCentroDoAgreste(ImageView agreste) {
        // Dropping the cache first makes getDrawingCache redraw, so the pixel shows the current
        // highlight and not an older bitmap.
        agreste.destroyDrawingCache();
        return agreste.getDrawingCache().getPixel(agreste.getWidth() / 2, agreste.getHeight() / 4);
    }

    @Test
    public void toqueNaRegiaoDoMapa() {
        abrir();
        ImageView agreste = activity.findViewById(R.id.agreste);
        ViewGroup mapa = (ViewGroup) agreste.getParent();
        int corNormal = corNoCentroDoAgreste(agreste);

        // Left margin of the map: transparent in every region image.
        assertFalse(tocar(mapa, MotionEvent.ACTION_DOWN, 0.01f, 0.5f));
        assertNull(proximaTela());

        // Agreste lies under images that are transparent there, so the touch falls through to it.
        assertTrue(tocar(mapa, MotionEvent.ACTION_DOWN, 0.5f, 0.25f));
        // A touch-down on Agreste starts the forecast for region 1 at once and changes the
        // region's colour.
        assertEquals(1, proximaTela().getIntExtra(PrevisaoIntent.CODIGO_REGIAO, -1));
        assertTrue(corNoCentroDoAgreste(agreste) != corNormal);
        // Lifting the finger restores the normal colour and starts no second screen.
        tocar(mapa, MotionEvent.ACTION_UP, 0.5f, 0.25f);
        assertEquals(corNormal, corNoCentroDoAgreste(agreste));
        assertNull(proximaTela());
    }

    @Test
    public void condicaoSinoticaMostraToastOuSomeQuandoVazia() {
        abrir();
        View link = activity.findViewById(R.id.ConsultaCidade_tvcondicaosinotica);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // The toast shows the condition text served by the stub.
        assertEquals("Ventos de sudeste trazem umidade do oceano para o leste do estado.",
                ShadowToast.getTextOfLatestToast());

        // Offline with nothing cached the condition is blank.
        Apoio.desconectar();
        abrir();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ConsultaCidade_tvcondicaosinotica).getVisibility());
    }
}
