/*
 * Unchecked exception for service failures that writes an error entry to the Android log as it is
 * built, passing the message and cause both to the superclass and to Log.e.
 */
package br.al.semarh.previsao.excecao;

import android.util.Log;

public class ExcecaoServico extends RuntimeException {

	private static final long serialVersionUID = -787335424052452446L;
	private static final String LOG_TAG = ExcecaoServico.class.getName();

	public ExcecaoServico(String error, String cause) {
		super(error, new Throwable(cause));
		Log.e(LOG_TAG, error, new Throwable(cause));
	}

	public ExcecaoServico(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		Log.e(LOG_TAG, detailMessage, throwable);
	}
	
	public ExcecaoServico(String detailMessage) {
		super(detailMessage);
		Log.e(LOG_TAG, detailMessage);
	}
	
	/**
	 * This constructor logs nothing, unlike the others.
	 */
	public ExcecaoServico() {
		super();
	}

	public ExcecaoServico(Throwable throwable) {
		super(throwable);
		Log.e(LOG_TAG, throwable.toString());
	}
}
