package br.al.semarh.previsao.activity.enumeracoes;

/**
 * Tipos possíveis para a previsão do tempo.
 */
public enum TipoPrevisao {
    /**
     * Only two kinds: any rain-like description is CHUVA, all others SOL.
     */
    SOL, CHUVA
}
