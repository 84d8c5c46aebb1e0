/*
 * Background task that fetches the synoptic condition text through the ServicoClima from
 * FabricaServico while showing the progress bar, then passes the text to the starting activity.
 * That activity must be a ConsultaRegiaoCidadeActivity, or the cast in posExecucao throws
 * ClassCastException.
 */
package br.al.semarh.previsao.activity.task;

import android.app.Activity;

import br.al.semarh.previsao.activity.ConsultaRegiaoCidadeActivity;
import br.al.semarh.previsao.servico.FabricaServico;
import br.al.semarh.previsao.servico.ServicoClima;

public class CondicaoSinoticaAsyncTask extends AbstractAsyncTask<Void, Void, String> {
    private ServicoClima servicoClima;

    public CondicaoSinoticaAsyncTask(Activity activity) {
        super(activity);
        servicoClima = FabricaServico.getServicoClima(activity);
    }

    @Override
    public String executarEmSegundoPlano(Void[] params) throws Exception {
        return servicoClima.getCondicaoSinotica(1, "");
    }

    @Override
    public void posExecucao(String condicaoSinotica) {
        ((ConsultaRegiaoCidadeActivity) getActivity()).atualizarCondicaoSinotica(condicaoSinotica);
    }

    @Override
    public Boolean hasProgressBar() {
        return true;
    }

    /**
     * On failure, false is passed to Dialogo.alerta as its last argument.
     */
    @Override
    public boolean voltar() {
        return false;
    }
}
