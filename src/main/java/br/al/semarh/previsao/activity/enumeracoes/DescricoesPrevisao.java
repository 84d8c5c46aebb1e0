/*
 * Maps each numeric forecast description code to its display text, a sun-or-rain category and an
 * icon drawable. The constants are fixed tables; lookups find an entry by code with a linear scan
 * over values(). getPrevisao returns the whole entry, while the static getTipoPrevisao returns
 * only its category. Both return null when the code is unknown.
 */
package br.al.semarh.previsao.activity.enumeracoes;

import br.al.semarh.previsao.R;

/**
 * Tabela com os valores possíveis para a descrição de previsão.
 */
public enum DescricoesPrevisao {

    /**
     * The codes are not contiguous: 2, 11, 13, 14 and 15 have no entry. A lookup for any of them
     * returns null, just as for an out-of-range code.
     */
    CEU_CLARO(1, "Céu Claro", TipoPrevisao.SOL, R.drawable.ic_sol),
    CHUVA_PELA_MANHA(3, "Chuva pela Manhã", TipoPrevisao.CHUVA, R.drawable.ic_sol_com_chuva),
    CHUVA_A_TARDE(4, "Chuva à Tarde", TipoPrevisao.CHUVA, R.drawable.ic_sol_com_chuva),
    CHUVA_A_NOITE(5, "Chuva à Noite", TipoPrevisao.CHUVA, R.drawable.ic_chuva_a_noite),
    CHUVAS_ISOLADAS(6, "Chuvas Isoladas", TipoPrevisao.CHUVA, R.drawable.ic_sol_com_chuva),
    CHUVISCO(7, "Chuvisco", TipoPrevisao.CHUVA, R.drawable.ic_chuva_intensa),
    CHUVOSO(8, "Chuvoso", TipoPrevisao.CHUVA, R.drawable.ic_chuva_forte),
    /**
     * The category is not the icon: ENCOBERTO, NUBLADO, PARCIALMENTE_NUBLADO, PREDOMINIO_DE_SOL
     * and VARIACAO_DE_NEBULOSIDADE count as SOL but show cloud icons. Only CHUVA entries carry
     * rain or thunder icons.
     */
    ENCOBERTO(9, "Encoberto", TipoPrevisao.SOL, R.drawable.ic_nuvem),
    ENCOBERTO_COM_CHUVAS_ISOLADAS(10, "Encoberto com Chuvas Isoladas", TipoPrevisao.CHUVA, R.drawable.ic_chuva),
    INSTAVEL(12, "Instável", TipoPrevisao.CHUVA, R.drawable.ic_sol_com_chuva),
    NUBLADO(16, "Nublado", TipoPrevisao.SOL, R.drawable.ic_nublado),
    NUBLADO_COM_PANCADAS_A_TARDE(17, "Nublado com Pancadas à Tarde", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    NUBLADO_COM_PANCADAS_A_NOITE(18, "Nublado com Pancadas à Noite", TipoPrevisao.CHUVA,
            R.drawable.ic_chuva_a_noite),
    NUBLADO_COM_POSSIBILIDADES_DE_CHUVA_A_NOITE(19, "Nublado com Possibilidade de Chuva à Noite", TipoPrevisao.CHUVA,
            R.drawable.ic_chuva_a_noite),
    NUBLADO_COM_POSSIBILIDADES_DE_CHUVA_A_TARDE(20, "Nublado com Possibilidade de Chuva à Tarde", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    NUBLADO_COM_POSSIBILIDADES_DE_CHUVA_PELA_MANHA(21, "Nublado com Possibilidade de Chuva pela Manhã", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    NUBLADO_COM_PANCADAS_PELA_MANHA(22, "Nublado com Pancadas pela Manhã", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    NUBLADO_COM_POSSIBILIDADE_DE_CHUVA(23, "Nublado com Possibilidade de Chuva", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    NUBLADO_E_PANCADAS_DE_CHUVA(24, "Nublado e Pancadas de Chuva", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva_e_raios),
    PANCADAS_DE_CHUVA(25, "Pancadas de Chuva", TipoPrevisao.CHUVA, R.drawable.ic_sol_com_chuva),
    PANCADAS_DE_CHUVA_PELA_MANHA(26, "Pancadas de Chuva pela Manhã", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    PANCADAS_DE_CHUVA_A_TARDE(27, "Pancadas de Chuva a Tarde", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    PANCADAS_DE_CHUVA_A_NOITE(28, "Pancadas de Chuva à Noite", TipoPrevisao.CHUVA, R.drawable.ic_chuva_a_noite),
    PARCIALMENTE_NUBLADO(29, "Parcialmente Nublado", TipoPrevisao.SOL, R.drawable.ic_nublado),
    POSSIBILIDADE_DE_PANCADAS_DE_CHUVA(30, "Possibilidade de Pancadas de Chuva", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    PREDOMINIO_DE_SOL(31, "Predomínio de Sol", TipoPrevisao.SOL, R.drawable.ic_nublado),
    POSSIBILIDADE_DE_CHUVA(32, "Possibilidade de Chuva", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    POSSIBILIDADE_DE_CHUVA_PELA_MANHA(33, "Possibilidade de Chuva pela Manhã", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    POSSIBILIDADE_DE_CHUVA_A_TARDE(34, "Possibilidade de Chuva à Tarde", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva),
    POSSIBILIDADE_DE_CHUVA_A_NOITE(35, "Possibilidade de Chuva à Noite", TipoPrevisao.CHUVA,
            R.drawable.ic_chuva_a_noite),
    POSSIBILIDADE_DE_PANCADAS_DE_CHUVA_A_NOITE(36, "Possibilidade de Pancadas de Chuva à Noite", TipoPrevisao.CHUVA,
            R.drawable.ic_raios_a_noite),
    POSSIBILIDADE_DE_PANCADAS_DE_CHUVA_A_TARDE(37, "Possibilidade de Pancadas de Chuva à Tarde", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva_e_raios),
    POSSIBILIDADE_DE_PANCADAS_DE_CHUVA_PELA_MANHA(38, "Possibilidade de Pancadas de Chuva pela Manhã", TipoPrevisao.CHUVA,
            R.drawable.ic_sol_com_chuva_e_raios),
    TEMPESTADE(39, "Tempestade", TipoPrevisao.CHUVA, R.drawable.ic_raios),
    VARIACAO_DE_NEBULOSIDADE(40, "Variação de Nebulosidade", TipoPrevisao.SOL, R.drawable.ic_nublado);

    /**
     * These fields are set once by the constructor and never reassigned, so each constant's data
     * is fixed for the life of the app.
     */
    private int codigo;
    private String descricao;
    private TipoPrevisao tipoPrevisao;
    private int idImagem;

    DescricoesPrevisao(int codigo, String descricao, TipoPrevisao tipoPrevisao, int idImagem) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.tipoPrevisao = tipoPrevisao;
        this.idImagem = idImagem;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getCodigo() {
        return codigo;
    }

    public TipoPrevisao getTipoPrevisao() {
        return tipoPrevisao;
    }

    /**
     * Returns the first constant in declaration order whose code matches, so codes must stay
     * unique or later entries become unreachable. For example, getPrevisao(9) gives ENCOBERTO and
     * getPrevisao(2) gives null. Callers must check for null before calling getDescricao or
     * getIdImagem.
     */
    public static DescricoesPrevisao getPrevisao(int codigo) {
        for (DescricoesPrevisao descricao : values()) {
            if (descricao.getCodigo() == codigo) {
                return descricao;
            }
        }
        return null;
    }

    /**
     * This is a static overload of the instance getter, taking a code instead of using this.
     * getTipoPrevisao(39) returns CHUVA via TEMPESTADE, and an unknown code such as 11 returns
     * null, not a default category.
     */
    public static TipoPrevisao getTipoPrevisao(int codigo) {
        for (DescricoesPrevisao descricao : values()) {
            if (descricao.getCodigo() == codigo) {
                return descricao.getTipoPrevisao();
            }
        }
        return null;
    }

    /**
     * The value is an R.drawable resource id for the forecast icon. Several descriptions share one
     * icon, so it cannot be used to tell entries apart.
     */
    public int getIdImagem() {
        return idImagem;
    }
}
