/*
 * Converts between Date values and day/month/year text using two shared static formatters, and
 * builds a short day/month label with a Portuguese weekday abbreviation. A parse failure is
 * printed and turned into a null result, so callers must check for null.
 */
package br.al.semarh.previsao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConversorData {

    public static SimpleDateFormat simpleDateFormat_dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat simpleDateFormat_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Parses text as dd/MM/yyyy and returns null when the text does not match that pattern.
     */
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



    /**
     * Joins the numbers as d/m/yyyy and reparses them so the result is zero padded: dia 5 and mes
     * 3 give 05/03 followed by the year. The formatter is lenient by default, so day 32 rolls into
     * the next month.
     */
    public static String converter(int dia, int mes, int ano) {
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
        // DAY_OF_WEEK runs from SUNDAY to SATURDAY, so every value gets a label.
        if(diaDaSemana == Calendar.SUNDAY)
            diaSemana = "Dom";
        if(diaDaSemana == Calendar.MONDAY)
            diaSemana = "Seg";
        if(diaDaSemana == Calendar.TUESDAY)
            diaSemana = "Ter";
        if(diaDaSemana == Calendar.WEDNESDAY)
            diaSemana = "Qua";
        if(diaDaSemana == Calendar.THURSDAY)
            diaSemana = "Qui";
        if(diaDaSemana == Calendar.FRIDAY)
            diaSemana = "Sex";
        if(diaDaSemana == Calendar.SATURDAY)
            diaSemana = "Sab";
        // Calendar.MONTH starts at 0, hence the +1. Day and month are not padded, so the fifth of
        // the third month prints as 5/3.
        return c.get(Calendar.DAY_OF_MONTH)+"/"+(c.get(Calendar.MONTH)+1)+" - "+diaSemana;
    }

}
