/*
 * Binds each map region to its layout view id, numeric code, display name and two map drawables,
 * one normal and one selected. Lookups scan values() by view id or by code and return null on a
 * miss. getRegiao converts a constant into a Regiao domain object built from its code and name.
 */
package br.al.semarh.previsao.activity.enumeracoes;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.dominio.Regiao;

public enum Regioes {
    /**
     * The codes do not follow declaration order (AGRESTE is 1, SERTAO is 4), so ordinal() cannot
     * stand in for getCodigo.
     */
    AGRESTE(R.id.agreste, 1, "Agreste", R.drawable.mapa_agreste, R.drawable.mapa_agreste_selected),
    SERTAO(R.id.sertao, 4, "Sertão", R.drawable.mapa_sertao, R.drawable.mapa_sertao_selected),
    ZONA_DA_MATA(R.id.zonadamata, 6, "Zona da Mata", R.drawable.mapa_zonadamata,
            R.drawable.mapa_zonadamata_selected),
    LITORAL(R.id.litoral, 3, "Litoral", R.drawable.mapa_litoral, R.drawable.mapa_litoral_selected),
    BAIXO_DO_SAO_FRANCISCO(R.id.baixodosaofrancisco, 2, "Baixo do São Francisco",
            R.drawable.mapa_baixo, R.drawable.mapa_baixo_selected),
    SERTAO_DO_SAO_FRANCISCO(R.id.sertaodosaofrancisco, 5, "Sertão do São Francisco",
            R.drawable.mapa_sertaosf, R.drawable.mapa_sertaosf_selected);

    private int id;
    private int codigo;
    private String descricao;
    private int icon;
    private int iconSelecionado;

    Regioes(int id, int codigo, String descricao, int icon, int iconSelecionado) {
        this.id = id;
        this.codigo = codigo;
        this.descricao = descricao;
        this.icon = icon;
        this.iconSelecionado = iconSelecionado;
    }

    public int getCodigo() {
        return codigo;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconSelecionado() {
        return iconSelecionado;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Finds the region whose R.id view id matches. An id that belongs to no region, such as
     * another view's, returns null.
     */
    public static Regioes getRegiaoPorId(int id) {
        for (Regioes regioes : values()) {
            if (regioes.getId() == id) {
                return regioes;
            }
        }
        return null;
    }

    /**
     * Finds the region by its numeric code. For example, 6 gives ZONA_DA_MATA, while 0 or 7 give
     * null.
     */
    public static Regioes getRegiaoPorCodigo(int codigo) {
        for (Regioes regioes : values()) {
            if (regioes.getCodigo() == codigo) {
                return regioes;
            }
        }
        return null;
    }

    /**
     * Creates a new Regiao on every call from the code and description only. The ids and drawables
     * are not carried over.
     */
    public Regiao getRegiao() {
        return new Regiao(getCodigo(), getDescricao());
    }
}
