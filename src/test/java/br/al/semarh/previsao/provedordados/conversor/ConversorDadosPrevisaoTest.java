/*
 * Feeds ConversorDadosPrevisao one service record and checks the Previsao it builds. It covers
 * which city the forecast is given and how numeric codes, wind abbreviations and the date string
 * become readable values.
 */
package br.al.semarh.previsao.provedordados.conversor;

import org.junit.Test;

import java.text.SimpleDateFormat;

import br.al.semarh.previsao.dominio.Previsao;

import static org.junit.Assert.assertEquals;

public class ConversorDadosPrevisaoTest {

    // One forecast of the service for Maceió (code 47, Litoral).
    private final ConversorDadosPrevisao conversor = new ConversorDadosPrevisao("[{\"cidade\":47,\"data\":\"2026-03-05\","
            + "\"previsao\":39,\"descricao_detalhada\":\"Raios\",\"temperatura_minima\":22,\"temperatura_maxima\":30,"
            + "\"umidade_relativa_maxima\":97,\"uv\":9,\"direcao_vento\":\"L/SE\",\"intensidade_vento\":\"FO\","
            + "\"condicao_atual\":\"Frente fria\"}]");

    @Test
    public void cidadeDoUsuarioSoSubstituiADoServicoNaMesmaRegiao() {
        // Marechal Deodoro replaces the service's Maceió because both cities share a region.
        // Arapiraca, from another region, keeps Maceió, and so does a null name.
        assertEquals("Marechal Deodoro", conversor.getPrevisoes("Marechal Deodoro").get(0).getCidade().getNome());
        assertEquals("Maceió", conversor.getPrevisoes("Arapiraca").get(0).getCidade().getNome());
        assertEquals("Maceió", conversor.getPrevisoes(null).get(0).getCidade().getNome());
    }

    @Test
    public void codigosESiglasViramDescricoes() {
        Previsao previsao = conversor.getPrevisoes(null).get(0);
        // In this record, code 39 maps to Tempestade, L/SE to Leste/Sudeste and FO to Forte.
        // condicao_atual ends up on the city as its synoptic condition.
        assertEquals(39, previsao.getCodigo());
        assertEquals("Tempestade", previsao.getPrevisao());
        assertEquals("Leste/Sudeste", previsao.getDirecaoVentoDescricao());
        assertEquals("Forte", previsao.getIntensidadeVentoDescricao());
        assertEquals("Litoral", previsao.getCidade().getRegiao().getNome());
        assertEquals("Frente fria", previsao.getCidade().getCondicaoSinotica());
        // The yyyy-MM-dd string is parsed into a Date, and formatting it back in the default zone
        // must give the same calendar day.
        assertEquals("2026-03-05", new SimpleDateFormat("yyyy-MM-dd").format(previsao.getData()));
    }
}
