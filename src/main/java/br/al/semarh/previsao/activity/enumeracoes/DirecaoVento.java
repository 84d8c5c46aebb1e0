package br.al.semarh.previsao.activity.enumeracoes;

/**
 * Direção dos Ventos, onde o código é a sigla da direção e a descrição é a
 * direcção por extenso.
 */
public enum DirecaoVento {
    /**
     * Compound directions use a slash in the sigla, for example "L/NE"; the lookup compares the
     * whole string, so "LNE" or "l/ne" will not match.
     */
    NORTE("N", "Norte"), SUL("S", "Sul"), LESTE("L", "Leste"), OESTE("O",
        "Oeste"), NORDESTE("NE", "Nordeste"), SUDESTE("SE", "Sudeste"), NOROESTE(
        "NO", "Noroeste"), SUDOESTE("SO", "Sudoeste"), LESTE_NORDESTE(
        "L/NE", "Leste/Nordeste"), LESTE_SUDESTE("L/SE", "Leste/Sudeste"), NORTE_NORDESTE(
        "N/NE", "Norte/Nordeste"), NORTE_NOROESTE("N/NO", "Norte/Noroeste"), SUL_SUDESTE(
        "S/SE", "Sul/Sudeste"), SUL_SUDOESTE("S/SO", "Sul/Sudoeste"), OESTE_SUDOESTE(
        "O/SO", "Oeste/Sudoeste"), OESTE_NOROESTE("O/NO", "Oeste/Noroeste");
    private String sigla;
    private String descricao;

    /**
     * Construtor da enumeração
     * @param sigla Sigla da direção
     * @param descricao Descrição da direção
     */
    DirecaoVento(String sigla, String descricao) {
        this.sigla = sigla;
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSigla() {
        return sigla;
    }

    /**
     * Exact, case-sensitive match on the sigla. A null argument or an unknown sigla returns null
     * rather than throwing.
     */
    public static String getDescricao(String direcaoVentoSigla) {
        for (DirecaoVento direcaoVento : values()) {
            if (direcaoVento.getSigla().equals(direcaoVentoSigla)) {
                return direcaoVento.getDescricao();
            }
        }
        return null;
    }
}
