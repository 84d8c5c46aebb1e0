package br.al.semarh.previsao.servico;

import br.al.semarh.previsao.activity.enumeracoes.DescricoesPrevisao;
import br.al.semarh.previsao.activity.enumeracoes.PlanoDeFundoPrevisao;
import br.al.semarh.previsao.activity.enumeracoes.TipoPrevisao;

/**
 * Classe responsável por controlar características de como a previsão e seus
 * indicadores são mostrados no sistema.
 * 
 */
public class ServicoPrevisao {

    /**
     * Retorna o plano de fundo de acordo com o horário e o código de previsão
     * recebido do ITEC.
     * 
     * @param codigoPrevisao
     * 
     * @return Id de acordo com o drawable.
     */
    public static int pegarPlanoDeFundoPrevisao(int codigoPrevisao) {
        // The background depends on both the weather type from the code and the current period of
        // the day.
        TipoPrevisao tipoPrevisao = DescricoesPrevisao.getTipoPrevisao(codigoPrevisao);
        ServicoHorario servicoHorario = new ServicoHorario();

        return PlanoDeFundoPrevisao.getPlanoDeFundo(servicoHorario.getHorario(), tipoPrevisao).getIdDrawable();
    }

    /**
     * Retorna a imagem que representa a previsão de acordo com o código da
     * previsão recebida do ITEC.
     * 
     * @param codigoPrevisao
     * 
     * @return Id de acordo com o drawable.
     */
    public static int pegarImagemPrevisao(int codigoPrevisao) {
        // An unknown code depends on what DescricoesPrevisao.getPrevisao returns; a null here
        // would throw on getIdImagem.
        DescricoesPrevisao descricoesPrevisao = DescricoesPrevisao.getPrevisao(codigoPrevisao);
        return descricoesPrevisao.getIdImagem();
    }
}
