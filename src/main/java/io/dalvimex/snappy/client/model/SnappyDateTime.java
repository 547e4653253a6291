package io.dalvimex.snappy.client.model;

import java.util.Calendar;

/**
 * Week days and an hour range {from, to} in which something applies.
 */
public class SnappyDateTime {
	public SNAPPY_DATE[] days;
	public int[] hours;

	public enum SNAPPY_DATE { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY };

	/** Converts a Calendar.DAY_OF_WEEK value to its SNAPPY_DATE, or null for any other value. */
	public static SNAPPY_DATE convertDayToSnappyDay(int day) {
		switch(day) {
			case Calendar.MONDAY: return SNAPPY_DATE.MONDAY;
			case Calendar.TUESDAY: return SNAPPY_DATE.TUESDAY;
			case Calendar.WEDNESDAY: return SNAPPY_DATE.WEDNESDAY;
			case Calendar.THURSDAY: return SNAPPY_DATE.THURSDAY;
			case Calendar.FRIDAY: return SNAPPY_DATE.FRIDAY;
			case Calendar.SATURDAY: return SNAPPY_DATE.SATURDAY;
			case Calendar.SUNDAY: return SNAPPY_DATE.SUNDAY;
			default: return null;
		}
	}
}
