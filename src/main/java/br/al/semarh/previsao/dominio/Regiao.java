package br.al.semarh.previsao.dominio;

/**
 * Objeto de domínio para representar uma região de Alagoas.
 */
public class Regiao {
    /**
     * Both fields are set only by the constructor and the class has no setters, so a region never
     * changes after it is built.
     */
    private int codigo;
    private String nome;

    /**
     * Construtor da classe
     * @param codigo  Código da região, de 1 a 6 (0 para nenhuma região)
     * @param nome    Nome da região
     */
    public Regiao(int codigo, String nome) {
        this.codigo = codigo;
        this.nome   = nome;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }
}
