/*
 * Checks CidadesAlagoas lookups. A lookup by name must match exactly, including accents and case.
 * A lookup by numeric code returns the city with its region.
 */
package br.al.semarh.previsao.activity.enumeracoes;

import org.junit.Test;

import br.al.semarh.previsao.dominio.Cidade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CidadesAlagoasTest {

    @Test
    public void buscaPorNomeEhExata() {
        assertTrue(CidadesAlagoas.contem("Maceió"));
        assertFalse(CidadesAlagoas.contem("Maceio"));
        assertFalse(CidadesAlagoas.contem("maceió"));
        assertFalse(CidadesAlagoas.contem(null));
        assertNull(CidadesAlagoas.getCidadeAlagoas("Maceio"));

        // A name not on the list still yields a Cidade rather than null, with code 0 and a region
        // coded 0. getCidadeAlagoas gives null instead.
        Cidade desconhecida = CidadesAlagoas.getCidade("Recife");
        assertEquals(0, desconhecida.getCodigo());
        assertEquals(0, desconhecida.getRegiao().getCodigo());
    }

    @Test
    public void buscaPorCodigoTrazARegiao() {
        Cidade vicosa = CidadesAlagoas.getCidade(102);
        assertEquals("Viçosa", vicosa.getNome());
        assertEquals(Regioes.ZONA_DA_MATA.getCodigo(), vicosa.getRegiao().getCodigo());
        // Valid codes run from 1 to 102, so 0 and 103 give null, and the name list holds 102
        // entries.
        assertNull(CidadesAlagoas.getCidade(0));
        assertNull(CidadesAlagoas.getCidade(103));
        assertEquals(102, CidadesAlagoas.getNomesCidades().size());
    }
}
