/*
 * Drives Dialogo's alert forms and ProgressoFactory's progress dialog on a Robolectric activity,
 * clicking the custom layout's buttons by id. Listeners log each click as a name followed by the
 * button's int into cliques. Each listener also checks that it received the dialog Dialogo reports
 * as current, so the order and routing of clicks can be compared at the end.
 */
package br.al.semarh.previsao.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.progresso.HesitateInterpolator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogoTest {

    private Activity activity;
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<String> cliques = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through its start-up lifecycle rather than only constructing
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DialogInterface.OnClickListener registrar(final String nome) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int qual) {
                // The dialog handed to the listener must be the very object Dialogo holds as its
                // current alert.
                assertSame(Dialogo.getAlertaAtual(), dialog);
                cliques.add(nome + qual);
            }
        };
    }

    /**
     * Looks the button up in the current alert, so the click always acts on the dialog opened
     * last.
     */
    private void clicar(int idBotao) {
        Dialogo.getAlertaAtual().findViewById(idBotao).performClick();
    }

    @Test
    public void formasComListenerChamamSeusListeners() {
        Dialogo.alerta(activity, "Título", "Mensagem", registrar("ok"));
        // The form with a single listener hides the negative button.
        assertEquals(View.GONE, Dialogo.getAlertaAtual().findViewById(R.id.CustomDialogo_negativo).getVisibility());
        clicar(R.id.CustomDialogo_positivo);

        Dialogo.alerta(activity, "Título", "Apagar?", "Sim", "Não", registrar("sim"), registrar("nao"));
        assertEquals("Não", ((TextView) Dialogo.getAlertaAtual().findViewById(R.id.CustomDialogo_negativo)).getText());
        clicar(R.id.CustomDialogo_negativo);
        clicar(R.id.CustomDialogo_positivo);

        // The expected order follows the clicks: the first alert's positive button, then the
        // second alert's negative and positive buttons. Each entry is suffixed with the int that
        // DialogInterface uses for that button.
        assertEquals(Arrays.asList("ok" + DialogInterface.BUTTON_POSITIVE, "nao" + DialogInterface.BUTTON_NEGATIVE,
                "sim" + DialogInterface.BUTTON_POSITIVE), cliques);
    }

    @Test
    public void okFechaEVoltaQuandoPedido() {
        // Without the flag, OK only closes the alert. With true, as below, it also finishes the
        // activity.
        Dialogo.alerta(activity, "Aviso", "Só fecha");
        assertEquals("Só fecha", Dialogo.getMensagemAtual());
        clicar(R.id.CustomDialogo_positivo);
        assertFalse(Dialogo.getAlertaAtual().isShowing());
        assertFalse(activity.isFinishing());

        Dialogo.alerta(activity, "Aviso", "Fecha e volta", true);
        assertEquals("Aviso", ((TextView) Dialogo.getAlertaAtual().findViewById(R.id.CustomDialogo_titulo)).getText());
        clicar(R.id.CustomDialogo_positivo);
        assertFalse(Dialogo.getAlertaAtual().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressoMostraMensagemEnquantoGira() {
        // The progress dialog's views have no ids to look up, so its whole view tree is collected
        // and searched by type and text.
        AlertDialog progresso = new ProgressoFactory(activity).criarDialogo("Carregando previsões...");
        progresso.show();

        List<View> views = new ArrayList<>();
        juntar(progresso.getWindow().getDecorView(), views);
        ImageView imagem = null;
        boolean mostraMensagem = false;
        for (View view : views) {
            // The last ImageView found with an animation is the spinner. A TextView with exactly
            // the message must also be visible on screen.
            if (view instanceof ImageView && view.getAnimation() != null) imagem = (ImageView) view;
            if (view instanceof TextView && ((TextView) view).getText().toString().equals("Carregando previsões...")) {
                mostraMensagem = view.isShown();
            }
        }
        assertTrue(mostraMensagem);
        assertTrue(imagem.getAnimation() instanceof RotateAnimation);
        assertTrue(imagem.getAnimation().getInterpolator() instanceof HesitateInterpolator);

        progresso.dismiss();
        // Dismissing the dialog removes the animation from the image.
        assertEquals(null, imagem.getAnimation());
    }

    /**
     * Collects views depth-first in pre-order, adding each view before recursing into the children
     * of any ViewGroup.
     */
    private void juntar(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                juntar(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
