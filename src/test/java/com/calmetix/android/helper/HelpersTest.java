/*
 * Checks the Persian calendar conversion in PersianDate and the date, time and price formatting in
 * Utility, using fixed inputs around year and month boundaries.
 */
package com.calmetix.android.helper;

import org.junit.Test;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class HelpersTest {

    /**
     * GregorianCalendar months count from zero, hence month - 1. The time is fixed at 14:05:09 for
     * the hour checks.
     */
    private static PersianDate date(int year, int month, int day) {
        return new PersianDate(new GregorianCalendar(year, month - 1, day, 14, 5, 9));
    }

    @Test
    public void persianDateAroundNewYearAndMonthEnds() {
        // 2024-03-20 is the first day of 1403 and the day before is 1402/12/29. Month one has 31
        // days and month seven has 30.
        assertEquals("1403/01/01", date(2024, 3, 20).getPersianShortDate());
        assertEquals("1402/12/29", date(2024, 3, 19).getPersianShortDate());
        assertEquals("1403/01/31", date(2024, 4, 19).getPersianShortDate());
        assertEquals("1403/02/01", date(2024, 4, 20).getPersianShortDate());
        assertEquals("1403/07/30", date(2024, 10, 21).getPersianShortDate());
        assertEquals("1402/04/01", date(2023, 6, 22).getPersianShortDate());
        assertEquals("چهارشنبه 01 فروردین 1403", date(2024, 3, 20).getPersianLongDate());
    }

    @Test
    public void persianTimeIsTwentyFourHour() {
        assertEquals("14:05:09", date(2024, 3, 20).getPersianHour());
        assertEquals("1403/01/01 14:05:09", Utility.getPersianDateTime("2024-03-20 14:05:09"));
    }

    @Test
    public void priceFormat() {
        // Zero prints as a bare 0 without the unit, and a negative amount loses its sign. A
        // numeric string formats like the number. Grouping uses commas, and two spaces come before
        // the unit.
        assertEquals("0", Utility.priceFormat(0));
        assertEquals("1,500  ریال", Utility.priceFormat(1500));
        assertEquals("500  ریال", Utility.priceFormat(-500));
        assertEquals("2,500  ریال", Utility.priceFormat("2500"));
    }
}
