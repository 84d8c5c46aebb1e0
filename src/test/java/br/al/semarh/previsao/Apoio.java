package br.al.semarh.previsao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import br.al.semarh.previsao.activity.PrevisaoActivity;
import br.al.semarh.previsao.activity.intent.PrevisaoIntent;
import br.al.semarh.previsao.util.Dialogo;
import clima.ServidorClima;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: points the app at the stubs/ replacement and runs each AsyncTask's background
 * work where it is executed, so its result is on the main looper when the activity is set up.
 */
public final class Apoio {

    private Apoio() {
    }

    public static void preparar() throws IOException {
        // Started before any screen exists, so the first request already reaches it.
        ServidorClima.iniciar();
        // Background work runs on the calling thread, so doInBackground ends inside execute and
        // only the result delivery waits on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The last alert is kept in a static field; a test reads only the alerts it shows.
        Dialogo.alerta = null;
    }

    public static <T extends Activity> T iniciar(Class<T> classe, Intent intent) {
        // setup runs create, start, resume and visible, and focus is given as a user would see it.
        // Idling then delivers queued work such as AsyncTask results.
        T activity = Robolectric.buildActivity(classe, intent).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the forecast screen with the extras that PrevisaoIntent puts. */
    public static PrevisaoActivity abrirPrevisao(int codigoRegiao, String nomeCidade) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrevisaoActivity.class)
                .putExtra(PrevisaoIntent.CODIGO_REGIAO, codigoRegiao).putExtra(PrevisaoIntent.NOME_CIDADE, nomeCidade);
        return iniciar(PrevisaoActivity.class, intent);
    }

    /** Takes the device's network away. */
    public static void desconectar() {
        ConnectivityManager conectividade = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, NetworkService.isConnected returns false.
        shadowOf(conectividade).setActiveNetworkInfo(null);
    }

    /**
     * Launches the activity that the given one started last, as the system would.
     */
    public static Activity seguir(Activity activity) throws ClassNotFoundException {
        // The given activity must have started another one, otherwise intent is null. The intent
        // is consumed, so each started screen is followed once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return iniciar(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }
}
