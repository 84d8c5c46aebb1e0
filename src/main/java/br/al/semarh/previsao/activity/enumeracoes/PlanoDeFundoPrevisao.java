/*
 * Chooses a background drawable from the period of the day and the forecast category. The six
 * constants cover every Horario and TipoPrevisao pair exactly once, so getPlanoDeFundo finds a
 * match for any two non-null arguments.
 */
package br.al.semarh.previsao.activity.enumeracoes;

import br.al.semarh.previsao.R;

public enum PlanoDeFundoPrevisao {

    MANHA_SOL(Horario.MANHA, TipoPrevisao.SOL, R.drawable.morning_background),
    /**
     * Morning rain reuses the afternoon rain drawable, so there is no separate rainy-morning
     * image.
     */
    MANHA_CHUVA(Horario.MANHA, TipoPrevisao.CHUVA, R.drawable.rainy_afternoon),
    TARDE_SOL(Horario.TARDE, TipoPrevisao.SOL, R.drawable.morning_sun),
    TARDE_CHUVA(Horario.TARDE, TipoPrevisao.CHUVA, R.drawable.rainy_afternoon),
    NOITE_SOL(Horario.NOITE, TipoPrevisao.SOL, R.drawable.night_background),
    NOITE_CHUVA(Horario.NOITE, TipoPrevisao.CHUVA, R.drawable.rainy_night_background);

    private Horario horario;
    private TipoPrevisao tipoPrevisao;
    private int idDrawable;

    PlanoDeFundoPrevisao(Horario horario, TipoPrevisao tipoPrevisao, int idDrawable) {
        this.horario = horario;
        this.tipoPrevisao = tipoPrevisao;
        this.idDrawable = idDrawable;
    }

    /**
     * Compares each constant's own fields with equals, so a null argument does not throw. It
     * simply fails to match. For example, (NOITE, CHUVA) returns NOITE_CHUVA.
     */
    public static PlanoDeFundoPrevisao getPlanoDeFundo(Horario horario, TipoPrevisao tipoPrevisao) {
        for (PlanoDeFundoPrevisao planoDeFundoPrevisao: values()) {
            if (planoDeFundoPrevisao.getTipoPrevisao().equals(tipoPrevisao) &&
                    planoDeFundoPrevisao.getHorario().equals(horario)) {
                return planoDeFundoPrevisao;
            }
        }
        // This line is reached only if no pair matches, which with full coverage happens only for
        // a null argument. In that case the morning sun background is used instead of returning
        // null.
        return MANHA_SOL;
    }

    public TipoPrevisao getTipoPrevisao() {
        return this.tipoPrevisao;
    }

    public Horario getHorario() {
        return this.horario;
    }

    public int getIdDrawable() {
        return this.idDrawable;
    }
}
