/*
 * Shows one day's forecast summary (weather icon, minimum and maximum temperature, date) in views
 * of an Activity, and marks or unmarks that day as the selected one. The constructor looks the
 * views up once by id, so it must run after the Activity's layout is set. atualizarInformacoes
 * then fills those views. The two marking methods restyle them together with two more views whose
 * ids the caller passes on each call.
 */
package br.al.semarh.previsao.activity.componente;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.servico.ServicoPrevisao;
import br.al.semarh.previsao.util.ConversorData;

public class ResumoPrevisaoDia {

    private ImageView ivImagemDia;
    private TextView tvTemperaturaMinima;
    private TextView tvTemperaturaMaxima;
    private TextView tvDia;
    private Activity activity;
    /**
     * Row holding this day's views; hidden when there is no forecast for the day.
     */
    private LinearLayout llDia;

    public ResumoPrevisaoDia(Activity activity, int idImagem, int idTempMinima, int idTempMaxima, int idDia, LinearLayout ll) {
        this.activity = activity;
        llDia = ll;
        ivImagemDia = (ImageView) activity.findViewById(idImagem);
        tvTemperaturaMinima = (TextView) activity.findViewById(idTempMinima);
        tvTemperaturaMaxima = (TextView) activity.findViewById(idTempMaxima);
        tvDia = (TextView) activity.findViewById(idDia);
    }

    public void atualizarInformacoes(Previsao previsao) {
        // A null forecast hides the whole row instead of leaving stale or empty values on screen.
        if (previsao != null) {
            ivImagemDia.setImageResource(ServicoPrevisao.pegarImagemPrevisao(previsao.getCodigo()));
            // Each temperature is passed as the format argument of the temperatura string
            // resource.
            tvTemperaturaMinima.setText(activity.getString(R.string.temperatura, previsao.getTemperaturaMinima()));
            tvTemperaturaMaxima.setText(activity.getString(R.string.temperatura, previsao.getTemperaturaMaxima()));
            tvDia.setText(ConversorData.getDate(previsao.getData()));
        } else {
            llDia.setVisibility(View.GONE);
        }
    }

    /**
     * Bolds and underlines the caller's two views plus this day's minimum, maximum and date views.
     * The underline is OR-ed into the existing paint flags, so other flags already set survive.
     */
    public void negritoInformacoesDiaSelecionado(int idTVMinimo, int idTVMaximo) {
        TextView tvMinimo = (TextView) activity.findViewById(idTVMinimo);
        TextView tvmaximo = (TextView) activity.findViewById(idTVMaximo);
        tvMinimo.setTypeface(null, Typeface.BOLD);
        tvMinimo.setPaintFlags(tvMinimo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvmaximo.setTypeface(null, Typeface.BOLD);
        tvmaximo.setPaintFlags(tvmaximo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTemperaturaMinima.setTypeface(null, Typeface.BOLD);
        tvTemperaturaMinima.setPaintFlags(tvTemperaturaMinima.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTemperaturaMaxima.setTypeface(null, Typeface.BOLD);
        tvTemperaturaMaxima.setPaintFlags(tvTemperaturaMaxima.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvDia.setTypeface(null, Typeface.BOLD);
        tvDia.setPaintFlags(tvDia.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Undoes the marking on the same five views: default typeface at normal weight, with underline
     * switched off on each view's paint.
     */
    public void desmarcarDia(int idTVMinimo, int idTVMaximo) {
        TextView tvMinimo = (TextView) activity.findViewById(idTVMinimo);
        tvMinimo.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvMinimo.getPaint().setUnderlineText(false);
        TextView tvmaximo = (TextView) activity.findViewById(idTVMaximo);
        tvmaximo.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvmaximo.getPaint().setUnderlineText(false);
        tvTemperaturaMinima.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvTemperaturaMinima.getPaint().setUnderlineText(false);
        tvTemperaturaMaxima.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvTemperaturaMaxima.getPaint().setUnderlineText(false);
        tvDia.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvDia.getPaint().setUnderlineText(false);
    }

}
