/*
 * Shows a progress dialog whose content is built in code: a LinearLayout with the sun image and
 * the message beside it. The rotation starts in onStart and is cleared in onStop, so the image
 * turns only while the dialog is on screen.
 */
package br.al.semarh.previsao.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.progresso.HesitateInterpolator;

/**
 * Dialog de progresso: mostra a mensagem ao lado de uma imagem que gira enquanto ele é exibido.
 */
public class Progresso extends AlertDialog {

    private ImageView imagem;

    public Progresso(Context contexto, String mensagem) {
        super(contexto);
        // Neither the back key nor a touch outside closes it, so whoever shows it must dismiss it.
        setCancelable(false);

        imagem = new ImageView(contexto);
        imagem.setImageResource(R.drawable.ic_sol);
        TextView texto = new TextView(contexto);
        texto.setText(mensagem);
        // View padding is given in pixels, not dp, so the gap looks different on screens of
        // different density.
        texto.setPadding(24, 0, 0, 0);

        LinearLayout layout = new LinearLayout(contexto);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(imagem);
        layout.addView(texto);
        setView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One full turn around the image's own centre (half its width and half its height), taking
        // one second and repeating without end. HesitateInterpolator sets the pace within each
        // turn.
        RotateAnimation giro = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        giro.setInterpolator(new HesitateInterpolator());
        giro.setDuration(1000);
        giro.setRepeatCount(Animation.INFINITE);
        imagem.startAnimation(giro);
    }

    @Override
    protected void onStop() {
        // Clears the endless animation so it does not go on once the dialog is no longer shown.
        imagem.clearAnimation();
        super.onStop();
    }
}
