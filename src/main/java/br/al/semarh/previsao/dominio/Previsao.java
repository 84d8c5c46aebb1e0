/*
 * Mutable holder for one weather forecast: temperatures, relative humidity range, UV index, wind
 * direction and intensity as both abbreviation and description, forecast text, date and the Cidade
 * it belongs to. Values are set only through setters, so unset numbers read as 0 and unset
 * references as null. Equality and hashing look only at the date, so data must be set before
 * either is used.
 */
package br.al.semarh.previsao.dominio;

import java.util.Date;

/**
 * Objeto de domínio para representar uma previsão do tempo.
 */
public class Previsao {
    private int codigo;
    private String detalhesPrevisao;
    private int temperaturaInstantanea;
    private int temperaturaMaxima;
    private int temperaturaMinima;
    private int umidadeRelativaMaxima;
    private int umidadeRelativaMinima;
    /**
     * The getter and setter hand out the same Date instance as the one stored, so changing it from
     * outside changes this forecast and its hash.
     */
    private Date data;
    private int indiceUltraVioleta;
    /**
     * Each wind abbreviation and its description are set separately, and nothing in this class
     * keeps the pair consistent.
     */
    private String direcaoVentoSigla;
    private String intensidadeVentoSigla;
    private String direcaoVentoDescricao;
    private String intensidadeVentoDescricao;
    private String previsao;
    private Cidade cidade;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDetalhesPrevisao() {
        return detalhesPrevisao;
    }

    public void setDetalhesPrevisao(String detalhesPrevisao) {
        this.detalhesPrevisao = detalhesPrevisao;
    }

    public int getTemperaturaInstantanea() {
        return temperaturaInstantanea;
    }

    public void setTemperaturaInstantanea(int temperaturaInstantanea) {
        this.temperaturaInstantanea = temperaturaInstantanea;
    }

    public int getTemperaturaMaxima() {
        return temperaturaMaxima;
    }

    public void setTemperaturaMaxima(int temperaturaMaxima) {
        this.temperaturaMaxima = temperaturaMaxima;
    }

    public int getTemperaturaMinima() {
        return temperaturaMinima;
    }

    public void setTemperaturaMinima(int temperaturaMinima) {
        this.temperaturaMinima = temperaturaMinima;
    }

    public int getUmidadeRelativaMaxima() {
        return umidadeRelativaMaxima;
    }

    public void setUmidadeRelativaMaxima(int umidadeRelativaMaxima) {
        this.umidadeRelativaMaxima = umidadeRelativaMaxima;
    }

    public int getUmidadeRelativaMinima() {
        return umidadeRelativaMinima;
    }

    public void setUmidadeRelativaMinima(int umidadeRelativaMinima) {
        this.umidadeRelativaMinima = umidadeRelativaMinima;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public int getIndiceUltraVioleta() {
        return indiceUltraVioleta;
    }

    public void setIndiceUltraVioleta(int indiceUltraVioleta) {
        this.indiceUltraVioleta = indiceUltraVioleta;
    }

    public String getDirecaoVentoSigla() {
        return direcaoVentoSigla;
    }

    public void setDirecaoVentoSigla(String direcaoVentoSigla) {
        this.direcaoVentoSigla = direcaoVentoSigla;
    }

    public String getIntensidadeVentoSigla() {
        return intensidadeVentoSigla;
    }

    public void setIntensidadeVentoSigla(String intensidadeVentoSigla) {
        this.intensidadeVentoSigla = intensidadeVentoSigla;
    }

    public String getDirecaoVentoDescricao() {
        return direcaoVentoDescricao;
    }

    public String getIntensidadeVentoDescricao() {
        return intensidadeVentoDescricao;
    }

    public void setDirecaoVentoDescricao(String direcaoVentoDescricao) {
        this.direcaoVentoDescricao = direcaoVentoDescricao;
    }

    public void setIntensidadeVentoDescricao(String intensidadeVentoDescricao) {
        this.intensidadeVentoDescricao = intensidadeVentoDescricao;
    }

    public void setPrevisao(String previsao) {
        this.previsao = previsao;
    }

    public String getPrevisao() {
        return previsao;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    /**
     * Only data decides equality: two forecasts with equal dates match even if city, temperatures
     * or text differ, so a HashSet of them keeps one per date.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an instance of a subclass never equals a
        // plain Previsao.
        if (o == null || getClass() != o.getClass()) return false;

        Previsao that = (Previsao) o;

        // this.data must not be null here; that.data may be null, because Date.equals(null)
        // returns false.
        return data.equals(that.data);
    }

    /**
     * Agrees with equals because both use only data; two equal forecasts therefore always share a
     * hash.
     */
    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
