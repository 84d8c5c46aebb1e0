package br.al.semarh.previsao.activity.enumeracoes;

/**
 * Tabela que associa cada sigla da velocidade do vento a sua descrição.
 */
public enum IntensidadeVento {
	/**
	 * Siglas are two upper-case letters; matching in getDescricao is exact and case-sensitive.
	 */
	FRACO("FR","Fraco"), MODERADO("MO", "Moderado"), FORTE("FO", "Forte");

    private String sigla;

    private String descricao;

    /**
     * Construtor
     * @param sigla sigla da intensidade
     * @param descricao descricao da intensidade
     */
    IntensidadeVento(String sigla, String descricao) {
        this.sigla = sigla;
        this.descricao = descricao;
    }

    public String getSigla(){
        return sigla;
    }

    public String getDescricao(){
        return descricao;
    }

    /**
     * Returns null when no sigla matches, including for a null argument.
     */
    public static String getDescricao(String intensidadeVentoSigla) {
        for (IntensidadeVento iv : values()) {
            if (iv.getSigla().equals(intensidadeVentoSigla)) {
                return iv.getDescricao();
            }
        }
        return null;
    }
}
