/*
 * Holds a Context so callers can create Progresso dialogs, returned as AlertDialog, from just a
 * message.
 */
package br.al.semarh.previsao.util;

import android.app.AlertDialog;
import android.content.Context;

public class ProgressoFactory {
    private Context contexto;

    public ProgressoFactory(Context contexto){
        this.contexto = contexto;
    }

    public AlertDialog criarDialogo(String mensagem){
        return new Progresso(contexto,mensagem);
    }
}
