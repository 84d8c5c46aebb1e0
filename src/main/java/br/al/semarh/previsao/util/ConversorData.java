package br.al.semarh.previsao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Converts between "dd/MM/yyyy" text and Date; parse failures are printed and yield null instead
 * of throwing.
 */
public class ConversorData {

    /**
     * Shared static SimpleDateFormat instances; SimpleDateFormat is not thread-safe, so concurrent
     * callers must not use these at once.
     */
    public static SimpleDateFormat simpleDateFormat_dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat simpleDateFormat_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");

    public static Date converter(String data) {
        Date date = null;

        try {
            date = simpleDateFormat_dd_MM_yyyy.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static Date converter(String data,SimpleDateFormat simpleDateFormat) {
        Date date = null;

        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }



    public static String converter(int dia, int mes, int ano) {
        // Builds text like "5/3/2024" without padding and reparses it, so the result comes back
        // padded as "05/03/2024".
        Date date = ConversorData.converter(dia + "/" + mes + "/" + ano);
        return ConversorData.converter(date);
    }

    public static String converter(Date data) {
        return simpleDateFormat_dd_MM_yyyy.format(data);
    }

    public static String getDate(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String diaSemana = null;
        int diaDaSemana = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so every value gets a label.
        if(diaDaSemana == 1)
            diaSemana = "Dom";
        if(diaDaSemana == 2)
            diaSemana = "Seg";
        if(diaDaSemana == 3)
            diaSemana = "Ter";
        if(diaDaSemana == 4)
            diaSemana = "Qua";
        if(diaDaSemana == 5)
            diaSemana = "Qui";
        if(diaDaSemana == 6)
            diaSemana = "Sex";
        if(diaDaSemana == 7)
            diaSemana = "Sab";
        // Month is zero-based in Calendar, hence +1; a date in March gives "5/3 - Qua" with no
        // zero padding.
        String dia = c.get(Calendar.DAY_OF_MONTH)+"/"+(c.get(Calendar.MONTH)+1)+" - "+diaSemana;
        return dia;
    }

}
