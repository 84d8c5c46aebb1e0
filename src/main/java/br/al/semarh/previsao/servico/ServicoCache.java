package br.al.semarh.previsao.servico;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import br.al.semarh.previsao.excecao.ExcecaoServico;

/**
 * Classe responsável por armazenar informações salvas no armazenamento
 * local do celular.
 */
public class ServicoCache {
	/**
	 * Not used in this class.
	 */
	public static final String NOME_APP = "Previsão do Tempo";
	public static final String PACOTE_APP = "br.al.semarh.previsao";
	
	/**
	 * Both services use this single preferences file, keyed by the region id as a string.
	 */
	private static final String ARQUIVO_DADOS_LOCAIS = "PrevisaoTempoPreferencesFile";
	
	/** codigo das chave **/
	public static final String REGISTRO = "REGISTRO";
	public static final String MINHA_LOCALIZACAO_CIDADE = "minhaCidade";
	
	private SharedPreferences gerenciadorDadosLocais;
	
	public ServicoCache(Context contexto) {
		try	{
			// Reads preferences through the context of this package name, so a PACOTE_APP that
			// does not match the installed package makes ExcecaoServico be thrown.
			gerenciadorDadosLocais = contexto.createPackageContext(PACOTE_APP, 0).getSharedPreferences(ARQUIVO_DADOS_LOCAIS, Context.MODE_PRIVATE);
		}
		catch (PackageManager.NameNotFoundException e) {
			throw new ExcecaoServico(e.getMessage(),e);
		}
	}
	
	/**
	 * Retorna o conteudo da chave especificada.
	 * 
	 * @param identificador - indica a chave que o valor retornado referencia
	 * @return O conteudo armazenado em determinada chave.
	 */
	public String get(String identificador) {
		// Returns null for a key that was never saved.
		return gerenciadorDadosLocais.getString(identificador, null);
	}
	
	/**
	 * Salva uma constante string em determinada posicao indicada.
	 * 
	 * @param identificador - chave referente a essa informacao.
	 * @param valor - conteudo referente a essa informacao.
	 */
	public void salvar(String identificador, String valor){
		SharedPreferences.Editor edicaoDadosLocais = gerenciadorDadosLocais.edit();
		edicaoDadosLocais.putString(identificador, valor);
		// apply writes asynchronously, so a crash right after a call may lose the value.
		edicaoDadosLocais.apply();
	}
	
	/**
	 * Stores the user's chosen city, which the online service falls back to when no name is given.
	 */
	public void salvarMinhaLozalizacao(String cidade) {
	    salvar(ServicoCache.MINHA_LOCALIZACAO_CIDADE, cidade);
	}
	
	public String pegarMinhaLozalizacao() {
	    return get(ServicoCache.MINHA_LOCALIZACAO_CIDADE);
	}
	
	/**
	 * Exclui determinada chave da lista de informacoes do aplicativo.
	 * 
	 * @param identificador - chave a ser excluida da shared preference.
	 */
	public void excluir(String identificador) {
		SharedPreferences.Editor edicaoDadosLocais = gerenciadorDadosLocais.edit();
		edicaoDadosLocais.remove(identificador);
		edicaoDadosLocais.apply();
	}
}
