package br.al.semarh.previsao.servico;

import android.app.Activity;

import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;
import br.al.semarh.previsao.dominio.Cidade;
import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.excecao.ExcecaoServico;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serviço para acesso a dados locais. Os dados locais são armazenados ao
 * efetuar uma consulta bem sucedida usando os serviços de ServicoClimaOnline.
 */
public class ServicoClimaOffline implements ServicoClima {

    private Activity activity;
    private ServicoCache servicoCache;

    /**
     * Construtor da classe.
     */
    public ServicoClimaOffline(Activity activity) {
        this.activity = activity;
        servicoCache = new ServicoCache(activity);
    }

    /**
     * Retorna a lista de previsões do tempo armazenada localmente.
     * 
     * @param idRegiao - identificador da região.
     * @param nomeCidade - nome da cidade que o usuário definiu como localização.
     * 
     * @return Lista de previsoes do tempo para os proximos dias.
     */
    @Override
    public List<Previsao> getDadosITEC(int idRegiao, String nomeCidade) throws URISyntaxException, IOException {
        // Reads only the cached copy for this region; nothing is fetched from the network.
        List<Previsao> previsoes = getListaPrevisoes(idRegiao);
        if(!existemPrevisoes(previsoes)) {
            // Thrown with no message and without logging when this region has no cache.
            throw new ExcecaoServico();
        }
        previsoes = atualizarCidades(previsoes, nomeCidade);
        // The result may still be empty if every cached day is in the past.
        return excluirPrevisoesAntiores(previsoes);
    }
    
    /**
     * Exclui a previsões do tempo no sistema caso a previsão seja de dias
     * anteriores ao atual.
     * 
     * @param previsoes - lista de previsões.
     * 
     */
    private List<Previsao> excluirPrevisoesAntiores(List<Previsao> previsoes) {
        // A forecast survives only if its date is after yesterday at 23:59, so today's date at
        // midnight is kept.
        Calendar atual = construirUltimaHoraDiaAnterior();
        List<Previsao> previsoesFiltradas = new ArrayList<Previsao>();
        for(Previsao previsao: previsoes) {
            if(atual.getTime().before(previsao.getData())) {
                previsoesFiltradas.add(previsao);
            }
        }
        return previsoesFiltradas;
    }

    /**
     * Utilitário para criar o dia anterior com o horário 23:59.
     */
    private Calendar construirUltimaHoraDiaAnterior() {
        Calendar atual = Calendar.getInstance();
        // Setting day 0 rolls back into the previous month because Calendar is lenient, so the
        // first of a month still works.
        atual.set(Calendar.DAY_OF_MONTH, atual.get(Calendar.DAY_OF_MONTH) - 1);
        // HOUR is the 12-hour field; with PM set below, the result is 23:59. Seconds and
        // milliseconds keep the current values.
        atual.set(Calendar.HOUR, 11);
        atual.set(Calendar.MINUTE, 59);
        atual.set(Calendar.AM_PM, Calendar.PM);

        return atual;
    }

    /**
     * Atualiza a cidade das previsões armazenadas localmente.
     * Como o serviço do ITEC apenas identifica uma cidade por região, a cidade
     * das previsões em cache pode ser outra da mesma região. Substituir pela
     * cidade informada evita que o nome da cidade mude.
     * 
     * @param previsoes - lista das previsões armazenadas no cache.
     * @param nomeCidade - nome da cidade; quando nulo as previsões não são alteradas.
     */
    private List<Previsao> atualizarCidades(List<Previsao> previsoes, String nomeCidade) {
        if (nomeCidade != null){
            // All forecasts are given the same Cidade instance.
            Cidade cidade = CidadesAlagoas.getCidade(nomeCidade);

            for (Previsao previsao : previsoes) {
                previsao.setCidade(cidade);
            }
        }
        return previsoes;
    }

    /**
     * O armazenamento local não possui a condição sinótica. Esse método apenas
     * realiza uma busca local pela armazenada caso exista. Essa condição
     * sinótica nunca é retornada nula.
     * 
     * @param idRegiao - identificador da região.
     * @param nomeCidade - nome da cidade que o usuário definiu como localização.
     * 
     * @return String referente à condição sinótica.
     */
    @Override
    public String getCondicaoSinotica(int idRegiao, String nomeCidade) throws URISyntaxException, IOException {
        Calendar atual = Calendar.getInstance();
        
        // Consulta as regiões de 1 a 6 como último recurso.
        for(int i = 1; i <= 6; i++) {
            List<Previsao> previsoes = getListaPrevisoes(i);
            if(previsoes != null && previsoes.size() != 0) {
                Previsao previsao = previsoes.get(0);
                // Only the first cached forecast of each region is checked, and only if it falls
                // on today.
                if(ServicoHorario.comparaDiasIguais(atual, previsao.getData()) && previsao.getCidade().contemCondicaoSinotica()) {
                    return previsao.getCidade().getCondicaoSinotica();
                }
            }
        }

        // Empty when no region has a usable cache for today.
        return "";
    }

    /**
     * Retorna a lista de previsões do tempo.
     * 
     * @param idRegiao - identificador da região.
     * 
     * @return Lista de previsoes para os proximos dias.
     */
    private List<Previsao> getListaPrevisoes(int idRegiao) {
        Type listType = new TypeToken<List<Previsao>>() {
        }.getType();
        // Keys are region ids as strings, for example "3"; a missing key makes Gson return null.
        return new Gson().fromJson(servicoCache.get(""+idRegiao), listType);
    }

    /**
     * Retorna um valor booleano, verdadeiro se a lista de previsões é maior do
     * que zero.
     * 
     * @param previsoes - lista de previsões.
     * 
     * @return <b>True</b> se a lista possui elementos e <b>False</b> caso
     * contrário.
     */
    private boolean existemPrevisoes(List previsoes) {
        return (previsoes != null) && (previsoes.size() > 0);
    }
}
