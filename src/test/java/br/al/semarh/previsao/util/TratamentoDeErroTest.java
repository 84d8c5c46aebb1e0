/*
 * Checks how TratamentoDeErro.getDetalhesErro maps exceptions. A mapped class comes back as an
 * ExcecaoServico, with the title as its message and the user-facing text in its cause. Anything
 * else comes back as the same object.
 */
package br.al.semarh.previsao.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.UnknownHostException;

import br.al.semarh.previsao.excecao.ExcecaoServico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TratamentoDeErroTest {

    /**
     * Robolectric's application context, passed as the Context that getDetalhesErro requires.
     */
    private final Context contexto = RuntimeEnvironment.getApplication();

    @Test
    public void excecaoConhecidaViraTituloEMensagem() {
        Exception detalhe = TratamentoDeErro.getDetalhesErro(new UnknownHostException("host"), contexto);
        assertTrue(detalhe instanceof ExcecaoServico);
        assertEquals("Erro", detalhe.getMessage());
        assertEquals("Sistema indisponível no momento, tente mais tarde.", detalhe.getCause().getMessage());

        // A Gson syntax error maps to the communication-failure text rather than the
        // unavailability one.
        detalhe = TratamentoDeErro.getDetalhesErro(new JsonSyntaxException("json"), contexto);
        assertEquals("Falha na comunicação com o servidor.", detalhe.getCause().getMessage());
    }

    @Test
    public void soNomeExatoDaClasseEhTratado() {
        // ConnectException is a SocketException, but only the exact class is mapped.
        Exception subclasse = new ConnectException("recusada");
        // assertSame rather than equality, because an unmapped exception must come back as the
        // very object passed in, with no wrapping.
        assertSame(subclasse, TratamentoDeErro.getDetalhesErro(subclasse, contexto));
        Exception desconhecida = new IllegalStateException();
        assertSame(desconhecida, TratamentoDeErro.getDetalhesErro(desconhecida, contexto));
    }
}
