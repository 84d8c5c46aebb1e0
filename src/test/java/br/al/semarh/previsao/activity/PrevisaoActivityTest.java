package br.al.semarh.previsao.activity;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.al.semarh.previsao.Apoio;
import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.intent.PrevisaoIntent;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrevisaoActivityTest {

    private PrevisaoActivity activity;

    @Before
    public void setUp() throws Exception {
        Apoio.preparar();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrevisaoActivity.class)
                .putExtra(PrevisaoIntent.CODIGO_REGIAO, 3).putExtra(PrevisaoIntent.NOME_CIDADE, "Maceió");
        activity = Apoio.iniciar(PrevisaoActivity.class, intent);
    }

    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mostraPrevisaoDoServico() {
        assertEquals("Maceió", texto(R.id.Previsao_tvcidade));
        assertEquals("Litoral", texto(R.id.Previsao_tvregiao));
        assertEquals("28°", texto(R.id.Previsao_tvtemperatura));
    }
}
