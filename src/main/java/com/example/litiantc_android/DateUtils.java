/*
 * Converts between Calendar values and the text forms y-MM-dd, y-MM-dd HH:mm and HH:mm, and builds
 * a list of selectable durations between two times. The format methods zero-pad each field and
 * return null for a null Calendar. The parse methods clear the Calendar first, so fields that are
 * not set stay at their cleared defaults instead of the current time. They split on fixed
 * separators, so malformed text throws.
 */
package com.example.litiantc_android;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {
  /**
   * Finds t at its first occurrence (pos "index", any case) or its last, then returns the text
   * before it for part "front" and the text after it otherwise. It returns an empty string when t
   * is absent. The after-part skips exactly one character, so t is expected to be one character
   * long: ("08:30", ":", "index", "front") gives "08".
   */
  public static String substringAt(String source, String t, String pos, String part)
  {
    int index = pos.equalsIgnoreCase("index") ? source.indexOf(t) : source.lastIndexOf(t);
    if (part.equalsIgnoreCase("front")) {
      if (index != -1) {
        return source.substring(0, index);
      }
    } else if (index != -1) {
      return source.substring(index + 1, source.length());
    }
    return "";
  }

  public static String formatDate(Calendar date) {
    if (date == null) return null;
    int year = date.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so one is added: January gives 1, which is padded to "01".
    int month = date.get(Calendar.MONTH) + 1;
    int day = date.get(Calendar.DAY_OF_MONTH);

    String monthStr = "" + (month < 10 ? "0" + month : month);
    String dayStr = "" + (day < 10 ? "0" + day : day);
    return year + "-" + monthStr + "-" + dayStr;
  }

  public static ArrayList<Map<String, String>> buildDurationList(Calendar startTime, Calendar endTime) {
    ArrayList<Map<String, String>> durationList = new ArrayList<>();
    long s = startTime.getTimeInMillis();
    long e = endTime.getTimeInMillis();
    // Whole minutes, truncated toward zero. A negative span returns null rather than an empty
    // list.
    int minute = (int)((e - s) / 60000L);
    if (minute < 0)
      return null;
    // A span of up to an hour gives a single entry, for example 45 gives txt 45分钟 and number 45.
    if (minute <= 60) {
      Map<String, String> hMap = new HashMap<>();
      hMap.put("txt", minute + "分钟");
      hMap.put("number", "" + minute);
      durationList.add(hMap);
    }
    else {
      // A longer span gives one entry per whole hour plus a mixed entry for leftover minutes: 150
      // gives 1小时 (60), 2小时 (120) and 2小时30分钟 (150).
      int h = minute / 60;
      int m = minute % 60;

      for (int i = 1; i <= h; ++i) {
        Map<String, String> hMap = new HashMap<>();
        hMap.put("txt", i + "小时");
        hMap.put("number", "" + i * 60);
        durationList.add(hMap);
      }
      if (m > 0) {
        Map<String, String> hMap = new HashMap<>();
        hMap.put("txt", h + "小时" + m + "分钟");
        hMap.put("number", "" + (h * 60 + m));
        durationList.add(hMap);
      }
    }
    return durationList;
  }

  public static Calendar parseDateTime(String text)
  {
    Calendar c = Calendar.getInstance();
    c.clear();
    String[] dateTime = text.split("\\-");
    String year = dateTime[0];
    String month = dateTime[1];
    String[] dateDay = dateTime[2].split("\\ ");
    String day = dateDay[0];
    String[] timeArray = dateDay[1].split("\\:");
    String hour = timeArray[0];
    String minute = timeArray[1];
    // Months are zero-based, so one is subtracted. The text needs three dash-separated parts, a
    // space after the day and a colon in the time, otherwise an index or number-format exception
    // is thrown.
    c.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()), Integer.parseInt(hour.trim()), Integer.parseInt(minute.trim()));
    return c;
  }

  public static String formatDateTime(Calendar date) {
    if (date == null) return null;
    int year = date.get(Calendar.YEAR);
    int month = date.get(Calendar.MONTH) + 1;
    int day = date.get(Calendar.DAY_OF_MONTH);
    int hour = date.get(Calendar.HOUR_OF_DAY);
    int minute = date.get(Calendar.MINUTE);

    String monthStr = "" + (month < 10 ? "0" + month : month);
    String dayStr = "" + (day < 10 ? "0" + day : day);
    String hourStr = "" + (hour < 10 ? "0" + hour : hour);
    String minuteStr = "" + (minute < 10 ? "0" + minute : minute);
    return year + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minuteStr;
  }

  public static Calendar parseDate(String date) {
      Calendar c = Calendar.getInstance();
      c.clear();
      String[] dateStr = date.split("\\-");
      String year = dateStr[0];
      String month = dateStr[1];
      String day = dateStr[2];
      c.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()));

      return c;
  }

  public static String formatTime(Calendar time)
  {
    if (time == null) return null;
    int hour = time.get(Calendar.HOUR_OF_DAY);
    int minute = time.get(Calendar.MINUTE);

    String hourStr = "" + (hour < 10 ? "0" + hour : hour);
    String minuteStr = "" + (minute < 10 ? "0" + minute : minute);

    return hourStr + ":" + minuteStr;
  }

  public static Calendar parseTime(String time) {
    Calendar c = Calendar.getInstance();
    String hourStr = substringAt(time, ":", "index", "front");
    String minuteStr = substringAt(time, ":", "index", "back");
    int hour = Integer.parseInt(hourStr.trim());
    int minute = Integer.parseInt(minuteStr.trim());
    // clear drops the current time from getInstance, so only hour and minute are set over the
    // cleared date fields.
    c.clear();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);

    return c;
  }
}
