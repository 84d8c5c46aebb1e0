package br.al.semarh.previsao.excecao;

import android.util.Log;

/**
 * Excecao personalizada do aplicativo. Sera disparada no servico utilizado.
 * Toda vez que o aplicativo nao conseguir se comunicar com o servico de
 * fornecimento de dados, essa excecao deve ser lancada.
 */
public class ExcecaoComunicacao extends RuntimeException {
	
	/**
	 * Tag used for every log entry written by the constructors below, so all communication
	 * failures share one log source.
	 */
	private static final String LOG_TAG = ExcecaoComunicacao.class.getName();
	
	public ExcecaoComunicacao(String error, String cause) {
		// The cause text is wrapped in a plain Throwable so it appears as a chained cause, not as
		// part of the message.
		super(error, new Throwable(cause));
		// Each constructor logs at error level as it runs, so building the exception logs it even
		// if it is never thrown.
		Log.e(LOG_TAG, error, new Throwable(cause));
	}

	public ExcecaoComunicacao(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		Log.e(LOG_TAG, detailMessage, throwable);
	}
	
	public ExcecaoComunicacao(String detailMessage) {
		super(detailMessage);
		Log.e(LOG_TAG, detailMessage);
	}

	public ExcecaoComunicacao(Throwable throwable) {
		super(throwable);
		// Only the wrapped throwable's toString is logged here, with no stack trace.
		Log.e(LOG_TAG, throwable.toString());
	}
}
