package br.al.semarh.previsao.servico;

import android.app.Activity;

/**
 * Chooses the implementation once, when called; a connection lost afterwards does not switch an
 * online service to offline.
 */
public class FabricaServico {

    /**
     * Determina se o acesso é online ou offline e retorna a instância do serviço correta.
     */
    public static ServicoClima getServicoClima(Activity activity) {
        // Offline reads only what an earlier online call saved in the cache.
        return NetworkService.isConnected(activity) ? new ServicoClimaOnline(activity) : new ServicoClimaOffline(activity);
    }
    
}
