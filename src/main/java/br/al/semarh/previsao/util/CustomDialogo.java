/*
 * Builds the app's own dialog from layout_custom_dialogo, with a title, a message and one or two
 * buttons. Builder only collects texts and listeners, so its setters may be called in any order.
 * create() reads them all at once: it makes the dialog, fills the two text views, and passes each
 * button to configurarBotao. That method either hides a button with no text or routes its clicks
 * to the matching DialogInterface listener.
 */
package br.al.semarh.previsao.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import br.al.semarh.previsao.R;

/**
 * Dialog do aplicativo com título, mensagem (R.id.message) e um ou dois botões.
 */
public class CustomDialogo extends Dialog {

    public CustomDialogo(Context contexto) {
        super(contexto);
    }

    /**
     * Monta o CustomDialogo; o botão negativo só aparece quando recebe um texto.
     */
    public static class Builder {
        private Context contexto;
        private String titulo;
        private String mensagem;
        private String textoPositivo;
        private String textoNegativo;
        private DialogInterface.OnClickListener listenerPositivo;
        private DialogInterface.OnClickListener listenerNegativo;

        public Builder(Context contexto) {
            this.contexto = contexto;
        }

        public Builder setTitulo(String titulo) {
            this.titulo = titulo;
            return this;
        }

        public Builder setMessage(String mensagem) {
            this.mensagem = mensagem;
            return this;
        }

        public Builder setPositiveButton(int idTexto, DialogInterface.OnClickListener listener) {
            // Resolves the string resource with the builder's context and then takes the same path
            // as the String overload.
            return setPositiveButton(contexto.getString(idTexto), listener);
        }

        public Builder setPositiveButton(String texto, DialogInterface.OnClickListener listener) {
            this.textoPositivo = texto;
            this.listenerPositivo = listener;
            return this;
        }

        public Builder setNegativeButton(String texto, DialogInterface.OnClickListener listener) {
            this.textoNegativo = texto;
            this.listenerNegativo = listener;
            return this;
        }

        public CustomDialogo create() {
            final CustomDialogo dialogo = new CustomDialogo(contexto);
            // This has to come before setContentView, because Android rejects window feature
            // requests once content has been added.
            dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogo.setContentView(R.layout.layout_custom_dialogo);

            ((TextView) dialogo.findViewById(R.id.CustomDialogo_titulo)).setText(titulo);
            ((TextView) dialogo.findViewById(R.id.message)).setText(mensagem);
            // The positive button follows the same rule as the negative one: with no text set, it
            // is hidden as well.
            configurarBotao(dialogo, R.id.CustomDialogo_positivo, textoPositivo, listenerPositivo,
                    DialogInterface.BUTTON_POSITIVE);
            configurarBotao(dialogo, R.id.CustomDialogo_negativo, textoNegativo, listenerNegativo,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialogo;
        }

        private void configurarBotao(final CustomDialogo dialogo, int idBotao, String texto,
                                     final DialogInterface.OnClickListener listener, final int qualBotao) {
            Button botao = (Button) dialogo.findViewById(idBotao);
            if (texto == null) {
                // GONE, unlike INVISIBLE, frees the button's space in the layout. Only null hides
                // a button; an empty string still shows it.
                botao.setVisibility(View.GONE);
                return;
            }
            botao.setText(texto);
            botao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the dialog and the BUTTON_POSITIVE or BUTTON_NEGATIVE constant, so
                    // one listener can serve both buttons. The click only calls the listener, so
                    // closing the dialog is left to the listener.
                    listener.onClick(dialogo, qualBotao);
                }
            });
        }
    }
}
