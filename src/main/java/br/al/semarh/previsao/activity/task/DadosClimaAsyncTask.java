package br.al.semarh.previsao.activity.task;

import android.app.Activity;

import br.al.semarh.previsao.activity.PrevisaoActivity;
import br.al.semarh.previsao.dominio.Previsao;
import br.al.semarh.previsao.servico.FabricaServico;
import br.al.semarh.previsao.servico.ServicoClima;

import java.util.List;

/**
 * Task que executa a rotina de requisição dos dados da previsão do tempo através de um {@link ServicoClima}.
 * Herda de {@link AbstractAsyncTask} para executar a chamada do serviço em segundo plano.
 */
public class DadosClimaAsyncTask extends AbstractAsyncTask<Integer, Void, List<Previsao>> {
    /**
     * The service is obtained once in the constructor, on the calling thread, not in the
     * background.
     */
    private ServicoClima servicoClima;
    private String nomeCidade;

    public DadosClimaAsyncTask(Activity activity, String nomeCidade) {
        super(activity);
        this.nomeCidade = nomeCidade;

        servicoClima = FabricaServico.getServicoClima(activity);
    }

    @Override
    public List<Previsao> executarEmSegundoPlano(Integer[] params) throws Exception {
        // Only the first parameter is read as the code; execute must get at least one Integer or
        // this throws.
        return servicoClima.getDadosITEC(params[0], nomeCidade);
    }

    @Override
    public void posExecucao(List<Previsao> previsoes) {
        ((PrevisaoActivity) getActivity()).atualizaInformacoes(previsoes);
    }

    @Override
    public Boolean hasProgressBar() {
        return true;
    }

    @Override
    public boolean voltar() {
        return false;
    }
}
