package br.al.semarh.previsao.activity.enumeracoes;

/**
 * Horario de monitoramento da Previsao.
 */
public enum Horario {
    /**
     * Period of the day used with TipoPrevisao to choose the background.
     */
    MANHA, TARDE, NOITE
}
