package br.al.semarh.previsao.provedordados.comunicacaohttp;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.HttpClients;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Classe responsável por realizar a conexão com API REST somente para a
 * consulta de previsão de clima.
 */
public class ClienteHttp {

	private static final String LOG_TAG = ClienteHttp.class.getName();
    
	/**
	 * Never assigned or read in this class.
	 */
	private Context contexto;
    
    /**
     * One pooled client serves every ClienteHttp instance, though callers create a new instance
     * for each request.
     */
    private static HttpClient httpClient = HttpClients.createDefault();
    
	/**
	 * Construtor da classe.
	 */
	public ClienteHttp() {
	}
	
	/**
	 * Realiza uma consulta no servidor com o método HTTP Post.
	 * 
	 * @param fonte - referencia ao servidor de consulta.
	 * @param servico - servico que deve ser consultado.
	 * @param parametrosJson - parâmetros de consulta.
	 * 
	 * @throws URISyntaxException - Excecao de erro ao encontrar o servico especificado.
	 * @throws IOException - Excecao de leitura e/ou escrita.
	 *  
	 * @return Retorna o conteudo da consulta como uma string.
	 */

	public String post(String fonte, String servico, String parametrosJson) throws URISyntaxException, IOException {
		// The full URL and body are logged at info level.
		Log.i(LOG_TAG, "POST: [" + fonte +  servico + "] " + parametrosJson);
        
		// fonte and servico are joined with no separator, so fonte must end in "/" or "&" as
		// needed.
		HttpPost requisicaoPost = new HttpPost(fonte + servico);
		requisicaoPost.addHeader("content-type", "application/json; charset=UTF-8");
		requisicaoPost.addHeader("Accept", "application/json; charset=UTF-8");
		
		StringEntity entity = new StringEntity(parametrosJson, ContentType.APPLICATION_JSON);
		requisicaoPost.setEntity(entity);
        HttpResponse resposta = httpClient.execute(requisicaoPost);
        
		HttpEntity entidadeResposta = resposta.getEntity();
		
		// The body is returned whatever the HTTP status, so an error page reaches the caller as if
		// it were data.
		return EntityUtils.toString(entidadeResposta, "UTF-8");
	}
	
	/**
	 * Realiza uma consulta no servidor com o método HTTP Get.
	 * 
	 * @param fonte - referencia ao servidor de consulta.
	 * @param servico - servico que deve ser consultado.
	 * 
	 * @throws URISyntaxException - Excecao de erro ao encontrar o servico especificado.
	 * @throws IOException - Excecao de leitura e/ou escrita.
	 * 
	 * @return Retorna o conteudo da consulta como uma string.
	 */
	
	public String get(String fonte, String servico) throws URISyntaxException, IOException {
		// A chave da API nao deve aparecer no log.
		String fonteLog = fonte == null ? null : fonte.replaceAll("appid=[^&]*", "appid=***");
		// Only the masked copy is logged; the real fonte, key included, is still used for the
		// request.
		Log.i(LOG_TAG, "GET: [" + fonteLog + "] " + servico);
		
		// Unlike post, this goes through URI, so a character that is not allowed in a URI, such as
		// a space, throws URISyntaxException.
		HttpGet requisicaoGet = new HttpGet(new URI(fonte + servico));
		requisicaoGet.addHeader("content-type", "application/json; charset=UTF-8");
		requisicaoGet.addHeader("Accept", "application/json; charset=UTF-8");
        // No status check is made here either; a non-2xx response body is returned as is.
        HttpResponse resposta = httpClient.execute(requisicaoGet);
        
		HttpEntity entidadeResposta = resposta.getEntity();
		
		return EntityUtils.toString(entidadeResposta, "UTF-8");
	}
}
