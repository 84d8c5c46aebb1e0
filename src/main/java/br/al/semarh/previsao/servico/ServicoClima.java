package br.al.semarh.previsao.servico;

import br.al.semarh.previsao.dominio.Previsao;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Interface responsável por disponibilizar os métodos de acesso a informações
 * climáticas de municípios alagoanos.
 */
public interface ServicoClima {
    
    /**
     * Forecasts for a region; nomeCidade picks which city of that region is shown.
     */
    public List<Previsao> getDadosITEC(int idRegiao, String nomeCidade) throws URISyntaxException, IOException;
    
    /**
     * Current synoptic condition for the region; an empty string is returned rather than null.
     */
    public String getCondicaoSinotica(int idRegiao, String nomeCidade) throws URISyntaxException, IOException;
}
