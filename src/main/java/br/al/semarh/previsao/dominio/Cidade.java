package br.al.semarh.previsao.dominio;

/**
 * Objeto de domínio para representar uma cidade.
 */
public class Cidade {
    private int codigo;
    private String nome;
    private Regiao regiao;
    private String condicaoSinotica;

    /**
     * Construtor da classe
     * @param codigo  Código da cidade
     * @param nome    Nome da cidade
     * @param regiao  Região que a cidade está localizada
     */
    public Cidade (int codigo, String nome, Regiao regiao) {
        this.codigo = codigo;
        this.nome   = nome;
        this.regiao = regiao;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCondicaoSinotica() {
        return condicaoSinotica;
    }

    public void setCondicaoSinotica(String condicaoCinotica) {
        this.condicaoSinotica = condicaoCinotica;
    }

    public Regiao getRegiao() {
        return regiao;
    }

    public void setRegiao(Regiao regiao) {
        this.regiao = regiao;
    }

    /**
     * Null, empty and whitespace-only text all count as having no condition.
     */
    public boolean contemCondicaoSinotica() {
        return condicaoSinotica != null && condicaoSinotica.trim().length() > 0;
    }
}
