/*
 * Converts a Gregorian Calendar once, at construction, into a solar year, month and day, and also
 * keeps hour, minute, second and the Calendar weekday. Each constructor builds or receives a
 * Calendar and passes it to calcSolarCalendar, which fills every field, including the Persian
 * month and weekday names and the month length. The getters and format methods only read these
 * fields, so an instance never changes after construction.
 */
package com.calmetix.android.helper;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

public class PersianDate {

	private int year;
	private int month;
	private int date;
	private int hour;
	private int minute;
	private int second;
	private int weekDay;

	private String strWeekDay = "";
	private String strMonth = "";

	private int maxDayOfMonth;

	/**
	 * Uses the current time in the default time zone.
	 */
	public PersianDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calcSolarCalendar(calendar);
	}

	public PersianDate(long timeInMillis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeInMillis);
		calcSolarCalendar(calendar);
	}

	/**
	 * Only the calendar's own fields are read, so its time zone decides the resulting date.
	 */
	public PersianDate(Calendar calendar) {
		calcSolarCalendar(calendar);
	}

	/**
	 * Turns the Gregorian date into a day of the year, shifts it so the solar year starts at day
	 * 1, then splits it into months. The first six months have 31 days and the next ones have 30.
	 * Days before the shift fall into month 10 or later of the previous solar year.
	 */
	private void calcSolarCalendar(Calendar gc) {
		int gy = gc.get(Calendar.YEAR);
		int gm = gc.get(Calendar.MONTH) + 1;
		int gd = gc.get(Calendar.DAY_OF_MONTH);

		weekDay = gc.get(Calendar.DAY_OF_WEEK);
		hour = gc.get(Calendar.HOUR_OF_DAY);
		minute = gc.get(Calendar.MINUTE);
		second = gc.get(Calendar.SECOND);

		// Cumulative days before each Gregorian month, for a common year and for a leap year (the
		// leap table adds one from March on).
		int[] g_d_m = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
		int[] g_d_m_l = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

		// Day-of-year 79 is March 20 in a common year (31+28+20). For example, March 21 gives
		// 59+21=80, then 80-79=1, which is month 1, day 1.
		int dayOffset = 79;

		// A leap year is decided only by gy % 4.
		if (gy % 4 != 0) { /* not a leap year */
			date = g_d_m[gm - 1] + gd;

			if (date > 79) {
				date -= 79;
				// 186 is six 31-day months. For example, July 1, 2023 gives 181+1-79=103;
				// 103%31=10, so the month is 4 and the day is 10, in year 1402.
				if (date <= 186) { /* first six months have 31 days */
					if (date % 31 != 0) {
						month = (date / 31) + 1;
						date = (date % 31);
					} else {
						month = (date / 31);
						date = 31;
					}
					year = gy - 621;
				} else { /* months seven to twelve have 30 days */
					// For example, October 1, 2023 gives 274-79=195, then 195-186=9, so the month
					// is 7 and the day is 9.
					date -= 186;
					if (date % 30 != 0) {
						month = (date / 30) + 7;
						date = (date % 30);
					} else {
						month = (date / 30) + 6;
						date = 30;
					}
					year = gy - 621;
				}
			} else { /* before Nowruz: last months of the previous solar year */
				// Early-year days continue the previous year's month 10. For example, January 1,
				// 2023 gives 1+10=11, so the month is 10, the day is 11, and the year is 1401.
				// When gy % 4 == 1 after 1996, the shift is 11, so January 1, 2021 gives day 12.
				date += (gy > 1996 && gy % 4 == 1) ? 11 : 10;
				if (date % 30 != 0) {
					month = (date / 30) + 10;
					date = (date % 30);
				} else {
					// An exact multiple of 30 closes a month. For example, February 19 in a common
					// year gives 50+10=60, so the month is 11 and the day is 30.
					month = (date / 30) + 9;
					date = 30;
				}
				year = gy - 622;
			}

		} else { /* leap year */
			date = g_d_m_l[gm - 1] + gd;
			// Leap years before 1996 start the solar year one day later. Otherwise, for example,
			// March 20, 2024 gives 60+20-79=1, which is month 1, day 1.
			if (gy < 1996)
				dayOffset = 80;

			if (date > dayOffset) {
				date -= dayOffset;
				if (date <= 186) { /* first six months have 31 days */
					if (date % 31 != 0) {
						month = (date / 31) + 1;
						date = (date % 31);
					} else {
						month = (date / 31);
						date = 31;
					}
					year = gy - 621;
				} else { /* months seven to twelve have 30 days */
					date -= 186;
					if (date % 30 != 0) {
						month = (date / 30) + 7;
						date = (date % 30);
					} else {
						month = (date / 30) + 6;
						date = 30;
					}
					year = gy - 621;
				}
			} else { /* before Nowruz: last months of the previous solar year */
				date += 10;
				if (date % 30 != 0) {
					month = (date / 30) + 10;
					date = (date % 30);
				} else {
					month = (date / 30) + 9;
					date = 30;
				}
				year = gy - 622;
			}
		}

		// The month length stored here is fixed per month, with 29 for month 12.
		switch (month) {
		case 1:
			this.strMonth = "فروردین";
			this.maxDayOfMonth = 31;
			break;
		case 2:
			this.strMonth = "اردیبهشت";
			this.maxDayOfMonth = 31;
			break;
		case 3:
			this.strMonth = "خرداد";
			this.maxDayOfMonth = 31;
			break;
		case 4:
			this.strMonth = "تیر";
			this.maxDayOfMonth = 31;
			break;
		case 5:
			this.strMonth = "مرداد";
			this.maxDayOfMonth = 31;
			break;
		case 6:
			this.strMonth = "شهریور";
			this.maxDayOfMonth = 31;
			break;
		case 7:
			this.strMonth = "مهر";
			this.maxDayOfMonth = 30;
			break;
		case 8:
			this.strMonth = "آبان";
			this.maxDayOfMonth = 30;
			break;
		case 9:
			this.strMonth = "آذر";
			this.maxDayOfMonth = 30;
			break;
		case 10:
			this.strMonth = "دی";
			this.maxDayOfMonth = 30;
			break;
		case 11:
			this.strMonth = "بهمن";
			this.maxDayOfMonth = 30;
			break;
		case 12:
			this.strMonth = "اسفند";
			this.maxDayOfMonth = 29;
			break;
		}

		// Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday); each maps to its Persian
		// name.
		switch (weekDay) {
		case 1:
			this.strWeekDay = "یکشنبه";
			break;
		case 2:
			this.strWeekDay = "دوشنبه";
			break;
		case 3:
			this.strWeekDay = "سه شنبه";
			break;
		case 4:
			this.strWeekDay = "چهارشنبه";
			break;
		case 5:
			this.strWeekDay = "پنج شنبه";
			break;
		case 6:
			this.strWeekDay = "جمعه";
			break;
		case 7:
			this.strWeekDay = "شنبه";
			break;
		}
	}

	public String getPersianShortDate() {
		// The fixed locale keeps %02d output independent of the device locale's digits.
		Locale locale = new Locale("en_US");
		// Year/month/day with the month and day zero-padded, e.g. 1401/10/11.
		return year + "/" + String.format(locale, "%02d", month) + "/"
				+ String.format(locale, "%02d", date);
	}

	public String getPersianShortDateAndTime() {
		// The time comes before the date, e.g. "14:05:09 1401/10/11".
		return getPersianHour() + " " + getPersianShortDate();
	}

	public String getPersianLongDate() {
		Locale locale = new Locale("en_US");
		// Weekday name, zero-padded day, month name and year, separated by spaces.
		return strWeekDay + " " + String.format(locale, "%02d", date) + " "
				+ strMonth + " " + year;
	}

	public String getPersianLongDateAndTime() {
		return getPersianLongDate() + " ساعت " + getPersianHour();
	}

	public String getPersianHour() {
		// The "00" pattern pads each part to at least two digits, e.g. 9 becomes "09".
		DecimalFormat formatter = new DecimalFormat("00");
		return formatter.format(hour) + ":" + formatter.format(minute) + ":"
				+ formatter.format(second);
	}

	/**
	 * Returns Calendar numbering (1 = Sunday), not a position in the Persian week.
	 */
	public int getWeekDay() {
		return this.weekDay;
	}

	public int getMaxDayOfMonth() {
		return this.maxDayOfMonth;
	}

	public int getDayOfMonth() {
		return this.date;
	}

	public int getMonth() {
		return this.month;
	}

	public int getYear() {
		return this.year;
	}

	public String getStrWeekDay() {
		return this.strWeekDay;
	}

}
