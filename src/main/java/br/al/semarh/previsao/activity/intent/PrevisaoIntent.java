package br.al.semarh.previsao.activity.intent;

import android.app.Activity;
import android.content.Intent;

import br.al.semarh.previsao.activity.PrevisaoActivity;
import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;

/**
 * Classe utilizada para iniciar uma intent da activity de previsão afim
 * de consultar a previsão da cidade selecionada
 */
public class PrevisaoIntent {
    /**Identificador utilizado na intent para armazenar o código da região*/
    public static String CODIGO_REGIAO = "codigoRegiao";

    /**Identificador utilizado na intent para armazenar o nome da cidade*/
    public static String NOME_CIDADE = "nomeCidade";

    /**Activity que está solicitando a intenção de iniciar a activity de consulta de previsão de uma cidade*/
    private Activity activity;

    /**Intent a ser utilizada, nesse caso a chamada de uma activity*/
    private Intent intent;

    /**
     * @param activity É a activity que está solicitando a intenção de iniciar a activity de consulta
     */
    public PrevisaoIntent(Activity activity) {
        this.activity = activity;

        // The target is fixed to PrevisaoActivity; the extras added later all go into this same
        // intent.
        intent = new Intent(activity, PrevisaoActivity.class);
    }

    /**
     * Adiciona o código da região a ser enviada para a activity de consulta
     * @param codigo Código da região para efetuar a consulta.
     */
    public void putExtra(int codigo) {
        intent.putExtra(CODIGO_REGIAO, codigo);
    }

    /**
     * Adiciona o código da região a ser enviada para a activity de consulta a partir do nome da cidade.
     * @param nomeCidade Nome da cidade para efetuar a consulta, o código da região é obtido a partir do
     *                   objeto {@link CidadesAlagoas} a partir do nome da cidade
     */
    public void putExtra(String nomeCidade) {
        // The region code is put before the city name, and getCidade must find a match for
        // nomeCidade or the chained calls fail before either extra is set.
        putExtra(CidadesAlagoas.getCidade(nomeCidade).getRegiao().getCodigo());
        // The receiving activity gets the city name under NOME_CIDADE only on this path;
        // putExtra(int) alone sends just the region code.
        intent.putExtra(NOME_CIDADE, nomeCidade);
    }

    /**
     * Inicia a activity de consulta de previsão
     */
    public void iniciarIntent() {
        // It may be started more than once, with whatever extras have been put so far.
        activity.startActivity(intent);
    }
}
