/*
 * Formats a millisecond timestamp as yyyy-MM-dd HH:mm in the default time zone. The year, month
 * and day getters cut fixed character ranges from that text.
 */
package com.brisarex.wireless.common.prefs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
  public static String formatDate(long timestamp) {
    Date date = new Date(timestamp);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return sdf.format(date);
  }

  public static int getYear(long timestamp) {
    // Characters 0 to 4 hold the year, 5 to 7 the month and 8 to 10 the day.
    return Integer.parseInt(formatDate(timestamp).substring(0, 4));
  }

  public static int getMonth(long timestamp) {
    return Integer.parseInt(formatDate(timestamp).substring(5, 7));
  }

  public static int getDay(long timestamp) {
    return Integer.parseInt(formatDate(timestamp).substring(8, 10));
  }
}
