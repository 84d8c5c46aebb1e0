/*
 * Maps exception class names to two string resources, a title and a message, and converts a caught
 * exception into an ExcecaoServico carrying the resolved texts. getDetalhesErro looks up the
 * exception's runtime class name among the constants. When no constant matches, it returns the
 * original exception untouched.
 */
package br.al.semarh.previsao.util;

import android.content.Context;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.excecao.ExcecaoServico;

import com.google.gson.JsonSyntaxException;

import cz.msebera.android.httpclient.conn.ConnectTimeoutException;
import cz.msebera.android.httpclient.conn.HttpHostConnectException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public enum TratamentoDeErro {
    SEM_CONEXAO(R.string.erro,
            R.string.sem_conexao,
            SocketException.class.getName()),
    TEMPO_LIMITE_CONEXAO(R.string.atencao,
            R.string.tempo_de_conexao,
            ConnectTimeoutException.class.getName()),
    TEMPO_LIMITE_DE_RESPOSTA(R.string.atencao,
            R.string.tempo_de_conexao,
            SocketTimeoutException.class.getName()),
    CENTRAL_INVALIDA(R.string.erro,
            R.string.sistema_indisponivel,
            UnknownHostException.class.getName()),
    CENTRAL_INDISPONIVEL(R.string.erro,
            R.string.sistema_indisponivel,
            HttpHostConnectException.class.getName()),
    FALHA_COMUNICACAO(R.string.erro,
            R.string.falha_na_comunicacao,
            JsonSyntaxException.class.getName()),
    /**
     * An incoming ExcecaoServico matches this constant too, so its own text is replaced by the
     * nao_existem_previsoes message.
     */
    SERVICO(R.string.atencao,
            R.string.nao_existem_previsoes,
            ExcecaoServico.class.getName());

    private int descricaoErro;
    private String nomeDaClasseDaExcecao;
    private int idMensagem;

    /**
     * The arguments arrive as title, message and class name, which is not the order of the fields.
     */
    private TratamentoDeErro(int descricaoErro, int idMensagem, String nomeDaClasseDaExcecao) {
        this.descricaoErro = descricaoErro;
        this.nomeDaClasseDaExcecao = nomeDaClasseDaExcecao;
        this.idMensagem = idMensagem;
    }

    public int getDescricaoErro() {
        return descricaoErro;
    }

    public String getNomeDaClasseDaExcecao() {
        return nomeDaClasseDaExcecao;
    }

    public int getIdMensagem() {
        return idMensagem;
    }

    /**
     * Compares exact class names, so subclasses do not match: a ConnectException is a
     * SocketException subtype but still yields null. The first matching constant in declaration
     * order wins.
     */
    private static TratamentoDeErro getMensagemErro(final String nomeClasseExcecao) {

        for (final TratamentoDeErro erro : values()) {
            if (erro.getNomeDaClasseDaExcecao().equals(nomeClasseExcecao)) {
                return erro;
            }
        }
        return null;
    }

    /**
     * Recuperando a menssagem de erro e seu assunto
     */
    public static Exception getDetalhesErro(final Exception e, final Context context) {
        final String className = e.getClass().getName();
        final TratamentoDeErro tratamentoErro = getMensagemErro(className);
        // Both resource ids are resolved through the given context, so it must be non-null
        // whenever a match is found.
        return (tratamentoErro != null) ? new ExcecaoServico(context
                .getResources().getString(tratamentoErro.getDescricaoErro()), context.getResources().getString(tratamentoErro.getIdMensagem())) : e;
    }


}
