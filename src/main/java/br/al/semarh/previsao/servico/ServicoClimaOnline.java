package br.al.semarh.previsao.servico;

import android.app.Activity;

import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.excecao.ExcecaoServico;
import br.al.semarh.previsao.provedordados.ProvedorDadosClima;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Servico com as operacoes que serao utilizadas para obter a previsao do 
 * clima e atualiza o cache.
 */
public class ServicoClimaOnline implements ServicoClima {

	private ServicoCache servicoCache;
	private ProvedorDadosClima provedorDadosClima = new ProvedorDadosClima();
	
	public ServicoClimaOnline(Activity activity) {
		servicoCache = new ServicoCache(activity);
	}
	/**
	 * Retorna a lista de previsao do tempo atraves de uma chamada ao servico
	 * web do ITEC e atualiza o cache local.
	 * 
	 * @param idRegiao - identificador da região.
	 * @param nomeCidade - nome da cidade que o usuário definiu como localização.
	 * 
	 * @return Lista de previsoes para os proximos dias.
	 */
	@Override
	public List<Previsao> getDadosITEC(int idRegiao, String nomeCidade) throws URISyntaxException, IOException{
		// An empty or null name falls back to the saved city, which may itself be null.
		if (nomeCidade == null || nomeCidade.equals("") ){
			nomeCidade = servicoCache.pegarMinhaLozalizacao();
		}
	    
	    // Servico que verifica o web service do ITEC.
	    List<Previsao> previsoes = provedorDadosClima.getPrevisaoITEC(idRegiao, nomeCidade);

	    // A null list is not checked here, so one would throw NullPointerException instead of
	    // ExcecaoServico.
	    if(!existemPrevisoes(previsoes)) {
	    	throw new ExcecaoServico();
	    }

	    // The current temperature is only fetched for the first day, as a separate request.
	    int temperatura = getDadosOpenWeather(previsoes.get(0).getCidade().getNome());
	    previsoes.get(0).setTemperaturaInstantanea(temperatura);

	    // Atualizando o cache.
	    servicoCache.excluir(""+idRegiao);
	    // Saves the list, temperature included, so the offline service can read it under the same
	    // key.
	    servicoCache.salvar(""+idRegiao, new Gson().toJson(previsoes));

	    return previsoes;
	}

	private boolean existemPrevisoes(List previsoes) {
		// Unlike the offline version, this throws on a null list.
		return (previsoes.size() > 0);
	}

	/**
	 * Retorna a condicão sinótica através de uma chamada ao servico web
	 * do ITEC.
	 * 
	 * @param idRegiao - identificador da região.
	 * @param nomeCidade - nome da cidade que o usuário definiu como localização.
	 * 
	 * @return String referente a condicão sinótica.
	 */
	@Override
	public String getCondicaoSinotica(int idRegiao, String nomeCidade) throws URISyntaxException, IOException {
	    if (nomeCidade == null || nomeCidade.equals("") ){
            nomeCidade = servicoCache.pegarMinhaLozalizacao();
        }
        
        // Servico que verifica o web service do ITEC.
        List<Previsao> previsoes = provedorDadosClima.getPrevisaoITEC(idRegiao, nomeCidade);
        // Returns the condition of the first forecast's city, which may be the user's city or the
        // service's.
        return existemPrevisoes(previsoes) ? previsoes.get(0).getCidade().getCondicaoSinotica() : "";
	}
	
	public int getDadosOpenWeather(String nomeCidade) throws URISyntaxException, IOException {
	    return provedorDadosClima.getPrevisaoOpenWeather(nomeCidade);
	}
}
