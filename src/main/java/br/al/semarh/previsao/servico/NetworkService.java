package br.al.semarh.previsao.servico;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Informa se o aparelho possui uma rede conectada.
 */
public class NetworkService {

    /**
     * Verdadeiro quando existe uma rede ativa e conectada.
     */
    public static boolean isConnected(Activity activity) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, hence the null check. An
        // active network can still be not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
