package br.al.semarh.previsao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.intent.PrevisaoIntent;
import br.al.semarh.previsao.servico.ServicoCache;

/**
 * Splash screen shown for two seconds before opening the forecast for the cached city.
 */
public class SplashActivity extends AppCompatActivity {

    private ServicoCache servicoCache;
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash_activity);

        servicoCache = new ServicoCache(this);

        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {

                // The cached name may be empty or null; the forecast screen then uses its default
                // region and can redirect to search.
                String descricaoCidade = servicoCache.pegarMinhaLozalizacao();
                PrevisaoIntent previsaoIntent = new PrevisaoIntent(SplashActivity.this);
                previsaoIntent.putExtra(descricaoCidade);
                previsaoIntent.iniciarIntent();
                // Finished so back never returns to the splash.
                SplashActivity.this.finish();

            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
