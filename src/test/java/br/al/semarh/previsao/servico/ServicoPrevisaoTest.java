/*
 * Checks that ServicoPrevisao.pegarPlanoDeFundoPrevisao chooses a background from both the local
 * hour and the forecast code. To reach each hour, the test moves the JVM default time zone and
 * then restores it after every test.
 */
package br.al.semarh.previsao.servico;

import org.junit.After;
import org.junit.Test;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import br.al.semarh.previsao.R;

import static org.junit.Assert.assertEquals;

public class ServicoPrevisaoTest {

    /**
     * Captured when the test instance is created, before any test changes it, so restaurarFuso can
     * put it back.
     */
    private final TimeZone fusoOriginal = TimeZone.getDefault();

    @After
    public void restaurarFuso() {
        TimeZone.setDefault(fusoOriginal);
    }

    /** Moves the default time zone so that the local time now falls in the given hour. */
    private void agoraSaoHoras(int hora) {
        // Works out the UTC offset that lands on the wanted hour and folds it into the range -12
        // to 12. For example, wanting 3 at 20 UTC gives -17, plus 24 makes 7, and UTC+7 is then at
        // 03:00.
        int deslocamento = hora - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        if (deslocamento > 12) deslocamento -= 24;
        if (deslocamento < -12) deslocamento += 24;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(deslocamento)));
    }

    @Test
    public void fundoPeloHorarioEPeloTempo() {
        int ceuClaro = 1, pancadasDeChuva = 25, codigoInexistente = 2;

        agoraSaoHoras(9);
        assertEquals(R.drawable.morning_background, ServicoPrevisao.pegarPlanoDeFundoPrevisao(ceuClaro));
        assertEquals(R.drawable.rainy_afternoon, ServicoPrevisao.pegarPlanoDeFundoPrevisao(pancadasDeChuva));
        agoraSaoHoras(15);
        assertEquals(R.drawable.morning_sun, ServicoPrevisao.pegarPlanoDeFundoPrevisao(ceuClaro));
        agoraSaoHoras(21);
        assertEquals(R.drawable.rainy_night_background, ServicoPrevisao.pegarPlanoDeFundoPrevisao(pancadasDeChuva));
        // Code 2 has no mapping, and even at 21h it gets morning_background.
        assertEquals(R.drawable.morning_background, ServicoPrevisao.pegarPlanoDeFundoPrevisao(codigoInexistente));
        agoraSaoHoras(3);
        assertEquals(R.drawable.night_background, ServicoPrevisao.pegarPlanoDeFundoPrevisao(ceuClaro));
    }
}
