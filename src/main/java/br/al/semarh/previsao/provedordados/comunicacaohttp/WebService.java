package br.al.semarh.previsao.provedordados.comunicacaohttp;

/**
 * Contem os nomes constantes dos servicos de consulta para dados de clima.
 * 
 */
public interface WebService {
	
	/**
	 * Ends in "&" so query parameters such as "lat=..&lon=.." can be appended directly.
	 */
	public static final String OPEN_WEATHER = System.getProperty("previsao.openweather", "http://api.openweathermap.org/data/2.5/weather?appid=YOUR_OPENWEATHER_APP_ID&units=metric&");
	/**
	 * Ends in "/" so service paths like "previsao/regiao/3" can be appended directly.
	 */
	public static final String ITEC = System.getProperty("previsao.itec", "http://weather-forecast.example/");
	public static final String WEATHER = "weather";
	public static final String FIND = "find";
}
