/*
 * Builds and shows one-button or two-button alert dialogs through CustomDialogo.Builder. The most
 * recently created dialog and its title are kept in static fields, so other code can later read
 * the current alert's title and message text. Every alerta overload replaces that shared state,
 * even when the dialog is not shown because the activity is finishing. The overloads that take a
 * Context cast it to Activity, so they must be given an Activity.
 */
package br.al.semarh.previsao.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import br.al.semarh.previsao.R;

public class Dialogo {

    /**
     * Title of the last alert created, returned by getTitulo.
     */
    private static String titulo;
    /**
     * Holds the last dialog built by any alerta overload and stays null until the first call.
     */
    public static CustomDialogo alerta;

    public static void alerta(Context contexto, String titulo, String mensagem) {

        CustomDialogo.Builder customBuilder = new CustomDialogo.Builder(contexto);
        customBuilder.setTitulo(titulo).setMessage(mensagem).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        alerta = customBuilder.create();
        Dialogo.titulo = titulo;

        // Showing is skipped while the activity is finishing, but alerta and titulo have already
        // been updated.
        if (!((Activity) contexto).isFinishing()) {
            alerta.show();
        }

    }

    /**
     * When voltar is true, pressing OK dismisses the dialog and then runs the activity's back
     * handling.
     */
    public static void alerta(final Activity activity, String titulo, String mensagem, final boolean voltar) {
        CustomDialogo.Builder customBuilder = new CustomDialogo.Builder(activity);
        customBuilder.setTitulo(titulo).setMessage(mensagem).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        if (voltar) {
                            activity.onBackPressed();
                        }

                    }
                });
        alerta = customBuilder.create();
        Dialogo.titulo = titulo;

        if (!activity.isFinishing()) {
            alerta.show();
        }
    }

    /**
     * The caller's listener is attached to the OK button in place of the dismiss-only listener
     * used by the simpler overloads.
     */
    public static void alerta(Context contexto, String titulo, String mensagem, DialogInterface.OnClickListener listener) {

        CustomDialogo.Builder customBuilder = new CustomDialogo.Builder(contexto);
        customBuilder.setTitulo(titulo).setMessage(mensagem).setPositiveButton(contexto.getString(R.string.ok), listener);
        alerta = customBuilder.create();
        Dialogo.titulo = titulo;

        if (!((Activity) contexto).isFinishing()) {
            alerta.show();
        }

    }

    /**
     * In this two-button variant the labels are plain strings rather than resource ids, and each
     * listener handles only its own button.
     */
    public static void alerta(Context contexto, String titulo, String mensagem,
                              String positiveButton, String negativeButton,
                              DialogInterface.OnClickListener listenerPositiveButton,
                              DialogInterface.OnClickListener listenerNegativeButton) {



        CustomDialogo.Builder customBuilder = new CustomDialogo.Builder(contexto);
        customBuilder.setTitulo(titulo).setMessage(mensagem)
                .setPositiveButton(positiveButton, listenerPositiveButton)
                .setNegativeButton(negativeButton, listenerNegativeButton);

        alerta = customBuilder.create();
        Dialogo.titulo = titulo;

        if (!((Activity) contexto).isFinishing()) {
            alerta.show();
        }

    }

    public static CustomDialogo getAlertaAtual() {
        return alerta;
    }

    /**
     * Reads the text now in the dialog's R.id.message view, so it reflects the last dialog created
     * even if that dialog was never shown. Returns null when no dialog exists yet.
     */
    public static String getMensagemAtual() {
        String message = null;
        if (alerta != null) {
            TextView textViewDialog = (TextView) alerta.findViewById(R.id.message);
            message = textViewDialog.getText().toString();
        }

        return message;
    }

    /**
     * Returns null before any alert has been created, because titulo is set together with alerta.
     */
    public static String getTitulo() {
        return alerta != null ? titulo : null;
    }



}
