/*
 * Drives the app from its launcher intent through each screen it starts. For each screen it prints
 * the visible texts, any toast and any new dialog, and saves a PNG of the window. After the splash
 * screen it lets two seconds of main-looper time pass, then follows started activities until a
 * screen starts no other. On the search screen it can type the requested city once. telas numbers
 * the image files, and dialogoMostrado stops the same dialog from being printed twice.
 */
package br.al.semarh.previsao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import br.al.semarh.previsao.activity.ConsultaRegiaoCidadeActivity;
import br.al.semarh.previsao.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher under Robolectric, against the stubs/ replacement,
 * and prints each screen it goes to (saved as target/telas/*.png). `mvn -q test -Dtest=Iniciar`;
 * -Dcidade=NAME types NAME in the search screen's field and presses Enter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

    private int telas;
    private Dialog dialogoMostrado;

    @Test
    public void iniciar() throws Exception {
        Apoio.preparar();
        Application app = RuntimeEnvironment.getApplication();
        // With both location permissions granted ahead of time, any permission check the app makes
        // finds them already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity atual = Apoio.iniciar(SplashActivity.class, launcher);
        mostrar(atual);
        // The splash screen starts the next screen after 2000 ms of looper time, so idling that
        // long lets its delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        String cidade = System.getProperty("cidade");
        // The loop ends when the current screen has started nothing. For example, on the search
        // screen with no cidade given, it is the last screen printed.
        while (shadowOf(atual).peekNextStartedActivity() != null) {
            atual = Apoio.seguir(atual);
            mostrar(atual);
            if (atual instanceof ConsultaRegiaoCidadeActivity && cidade != null) {
                AutoCompleteTextView campo = atual.findViewById(R.id.CRC_AutoComplete);
                campo.setText(cidade);
                // Enter on the field searches for the typed name; idling afterwards delivers
                // whatever screen, toast or dialog that search produces.
                campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("(digitado: " + cidade + " + Enter)");
                // Cleared so the name is typed only once, even if the run comes back to the search
                // screen.
                cidade = null;
                mostrarAvisos();
            }
        }
    }

    private void mostrar(Activity activity) throws Exception {
        View tela = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        imprimirTextos(tela);
        mostrarAvisos();

        // The counter is incremented before use, so the first file is 1-SplashActivity.png and the
        // files sort in visiting order.
        File arquivo = new File("target/telas/" + (++telas) + "-" + activity.getClass().getSimpleName() + ".png");
        arquivo.getParentFile().mkdirs();
        // The bitmap takes the size the decor view got during setup; NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(imagem));
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("   [" + arquivo + "]");
    }

    private void mostrarAvisos() {
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // Resetting stops the same toast from being printed again under the next screen.
            ShadowToast.reset();
        }
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // The identity check skips a dialog already printed, and isShowing skips one that is
        // already dismissed.
        if (dialogo != null && dialogo != dialogoMostrado && dialogo.isShowing()) {
            dialogoMostrado = dialogo;
            System.out.println("   dialog:");
            imprimirTextos(dialogo.getWindow().getDecorView());
        }
    }

    private void imprimirTextos(View view) {
        // Returning here also skips every child, so text inside a hidden group is never printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
