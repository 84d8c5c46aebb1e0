/*
 * Turns each location fix into the name of the nearest Alagoas city and stores that name through
 * ServicoCache as the user's own location. The listener builds its ServicoCache from the context
 * it is given. On every update it scans the CidadesAlagoas values and saves the city at the
 * shortest distance from the fix.
 */
package br.al.semarh.previsao.listener;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;

import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;
import br.al.semarh.previsao.servico.ServicoCache;

/**
 * Recebe as localizações do GPS e salva como "minha cidade" a cidade de Alagoas mais próxima.
 */
public class MinhaLocalizacaoListener implements LocationListener {

    private ServicoCache servicoCache;

    public MinhaLocalizacaoListener(Context contexto) {
        servicoCache = new ServicoCache(contexto);
    }

    @Override
    public void onLocationChanged(Location location) {
        CidadesAlagoas cidadeMaisProxima = null;
        float menorDistancia = Float.MAX_VALUE;
        // Location.distanceBetween writes its result into this array, with the distance in metres
        // at index 0, so one array is reused for every city.
        float[] distancia = new float[1];

        for (CidadesAlagoas cidade : CidadesAlagoas.values()) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    cidade.getLatitude(), cidade.getLongitude(), distancia);
            // Strict less-than keeps the first city met in enum order when two cities are at
            // exactly the same distance.
            if (distancia[0] < menorDistancia) {
                menorDistancia = distancia[0];
                cidadeMaisProxima = cidade;
            }
        }

        // For example, a fix at -9.74, -36.65 makes the loop settle on Arapiraca, which is the
        // name saved.
        servicoCache.salvarMinhaLozalizacao(cidadeMaisProxima.getDescricao());
    }
}
