package br.al.semarh.previsao.servico;

import br.al.semarh.previsao.activity.enumeracoes.Horario;

import java.util.Calendar;
import java.util.Date;

/**
 * Classe responsável por utilitários mecânismos de manipulação de horário para
 * o sistema.
 */
public class ServicoHorario {

    /**
     * Retorna o período do dia escolhido de acordo com o horário.
     */
    public Horario getHorario() {
        // Assigns the day period using fixed clock limits: 06:00, 12:00, 18:00 and 23:59.
        Calendar horarioAtual = Calendar.getInstance();

        Calendar horamadrugada = (Calendar) horarioAtual.clone();
        horamadrugada.set(Calendar.HOUR, 6);
        horamadrugada.set(Calendar.MINUTE, 0);
        horamadrugada.set(Calendar.AM_PM, Calendar.AM);
        
        Calendar horamanha = (Calendar) horarioAtual.clone();
        // HOUR 12 with AM is the same as HOUR 0 plus 12 under lenient Calendar, giving noon today.
        horamanha.set(Calendar.HOUR, 12);
        horamanha.set(Calendar.MINUTE, 0);
        horamanha.set(Calendar.AM_PM, Calendar.AM);

        Calendar horatarde = (Calendar) horarioAtual.clone();
        horatarde.set(Calendar.HOUR, 6);
        horatarde.set(Calendar.MINUTE, 0);
        horatarde.set(Calendar.AM_PM, Calendar.PM);
        
        Calendar horanoite = (Calendar) horarioAtual.clone();
        horanoite.set(Calendar.HOUR, 11);
        horanoite.set(Calendar.MINUTE, 59);
        horanoite.set(Calendar.AM_PM, Calendar.PM);
        
        return 
                (horarioAtual.after(horamadrugada) || horarioAtual.after(horanoite)) && horarioAtual.before(horamanha) ? Horario.MANHA :
                horarioAtual.after(horamanha) && horarioAtual.before(horatarde) ? Horario.TARDE :  
                Horario.NOITE; 
    }
    
    /**
     * Compara dois dias no calendário. Essa função não leva em consideração
     * hora, minuto ou horário do dia.
     */
    public static boolean comparaDiasIguais(Calendar c1, Date dataBD){
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dataBD); 
        // Year and day of the year together name one calendar day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
