/*
 * Turns the ITEC forecast JSON into domain Previsao objects in two steps. The constructor parses
 * the whole text once with Gson into a list of PrevisaoJson items. getPrevisoes then maps each
 * item into a Previsao, resolving the forecast code, date, city and wind abbreviations through
 * lookup enums and ConversorData. The parsed list is kept, so one instance can serve several city
 * names for the same response.
 */
package br.al.semarh.previsao.provedordados.conversor;

import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;
import br.al.semarh.previsao.activity.enumeracoes.DescricoesPrevisao;
import br.al.semarh.previsao.activity.enumeracoes.DirecaoVento;
import br.al.semarh.previsao.activity.enumeracoes.IntensidadeVento;
import br.al.semarh.previsao.dominio.Cidade;
import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.util.ConversorData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe responsável por converter o objeto JSON que possui os dados de 
 * previsão do ITEC na lista de previsão do aplicativo.
 */
public class ConversorDadosPrevisao {

    /**
     * Gson-mapped shape of one item in the ITEC array; each field is filled from the key in its
     * SerializedName, and a key absent from the item leaves the Java default (0 or null).
     */
    class PrevisaoJson {

        /**
         * Numeric city code, resolved through CidadesAlagoas.getCidade(int) to the city the
         * service reports.
         */
        @SerializedName("cidade")
        private int cidade;

        /**
         * Date kept as text until getPrevisoes parses it with ConversorData's yyyy_MM_dd format.
         */
        @SerializedName("data")
        private String data;

        @SerializedName("descricao_detalhada")
        private String descricaoDetalhada;

        /**
         * Forecast code, stored as is and also looked up in DescricoesPrevisao for its
         * description.
         */
        @SerializedName("previsao")
        private int previsao;

        @SerializedName("temperatura_maxima")
        private int temperaturaMaxima;

        @SerializedName("umidade_relativa_maxima")
        private int umidadeRelativaMaxima;

        @SerializedName("temperatura_minima")
        private int temperaturaMinima;

        @SerializedName("umidade_relativa_minima")
        private int umidadeRelativaMinima;

        @SerializedName("condicao_atual")
        private String condicaoAtual;

        @SerializedName("regiao")
        private String regiao;

        @SerializedName("uv")
        private int uv;

        @SerializedName("direcao_vento")
        private String direcaoVento;

        @SerializedName("intensidade_vento")
        private String intensidadeVento;

        public int getPrevisao() {
            return previsao;
        }

        public String getDescricaoDetalhada() {
            return descricaoDetalhada;
        }

        public int getTemperaturaMaxima() {
            return temperaturaMaxima;
        }

        public int getUmidadeRelativaMaxima() {
            return umidadeRelativaMaxima;
        }

        public int getTemperaturaMinima() {
            return temperaturaMinima;
        }

        public String getData() {
            return data;
        }

        public int getUmidadeRelativaMinima() {
            return umidadeRelativaMinima;
        }

        public String getRegiao() {
            return regiao;
        }

        public String getCondicaoAtual() {
            return condicaoAtual;
        }
        
        public int getCidade() {
            return cidade;
        }
        
        public int getUv() {
            return uv;
        }
        
        public String getDirecaoVento() {
            return direcaoVento;
        }
        
        public String getIntensidadeVento() {
            return intensidadeVento;
        }
    }

    /**
     * Filled once by the constructor and read by each getPrevisoes call.
     */
    private List<PrevisaoJson> previsoesJson;

    /**
     * Construtor da classe ConversorDados, responsável por converter o objeto
     * JSON fornecido pelo ITEC em um objeto do dominio da aplicacao.
     * 
     * @param jsonStr - Objeto JSON.
     */
    public ConversorDadosPrevisao(String jsonStr) {
        // The anonymous TypeToken subclass keeps the generic List<PrevisaoJson> type, so Gson
        // builds PrevisaoJson elements rather than generic maps.
        Type listType = new TypeToken<List<PrevisaoJson>>() {
        }.getType();
        // The JSON must be a top-level array of forecast objects.
        previsoesJson = new Gson().fromJson(jsonStr, listType);
    }

    public List<Previsao> getPrevisoes(String nomeCidade) {
        List<Previsao> previsoes = new ArrayList<Previsao>();
        // The requested city is looked up by name; when it is null, every forecast keeps the
        // service's own city.
        Cidade cidade = CidadesAlagoas.getCidade(nomeCidade);

        for (PrevisaoJson previsaoJson : previsoesJson) {
            Previsao previsao = new Previsao();
            previsao.setCodigo(previsaoJson.getPrevisao());
            previsao.setPrevisao(DescricoesPrevisao.getPrevisao(previsaoJson.getPrevisao()).getDescricao());
            previsao.setDetalhesPrevisao(previsaoJson.getDescricaoDetalhada());
            previsao.setTemperaturaMaxima(previsaoJson.getTemperaturaMaxima());
            previsao.setUmidadeRelativaMaxima(previsaoJson.getUmidadeRelativaMaxima());
            previsao.setTemperaturaMinima(previsaoJson.getTemperaturaMinima());
            previsao.setData( ConversorData.converter(previsaoJson.getData(), ConversorData.simpleDateFormat_yyyy_MM_dd) );
            previsao.setUmidadeRelativaMinima(previsaoJson.getUmidadeRelativaMinima());

            Cidade cidadeServico = CidadesAlagoas.getCidade(previsaoJson.getCidade());
            // The requested city replaces the service's city only when both share a region code: a
            // user city in region 2 against a service city in region 2 shows the user's city,
            // while a service city in region 4 is kept as is.
            if (cidade != null && cidade.getRegiao().getCodigo() == cidadeServico.getRegiao().getCodigo())
                previsao.setCidade(cidade);
            else
                previsao.setCidade(cidadeServico);
            
            // This runs after the city choice, so the condition is written onto whichever Cidade
            // the forecast now holds; when that is the requested city, each loop pass writes to
            // the same object and the last item's value remains.
            previsao.getCidade().setCondicaoSinotica(previsaoJson.getCondicaoAtual());
            previsao.setIndiceUltraVioleta(previsaoJson.getUv());
            previsao.setDirecaoVentoSigla(previsaoJson.getDirecaoVento());
            // The raw wind abbreviations are kept alongside the descriptions looked up from
            // DirecaoVento and IntensidadeVento.
            previsao.setDirecaoVentoDescricao(DirecaoVento.getDescricao(previsaoJson.getDirecaoVento()));
            previsao.setIntensidadeVentoSigla(previsaoJson.getIntensidadeVento());
            previsao.setIntensidadeVentoDescricao(IntensidadeVento.getDescricao(previsaoJson.getIntensidadeVento()));
            
            previsoes.add(previsao);
        }
        // Items keep the order of the JSON array; an empty array yields an empty list.
        return previsoes;
    }
}
