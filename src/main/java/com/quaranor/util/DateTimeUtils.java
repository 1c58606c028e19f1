/*
 * Formats the current time and epoch-millisecond timestamps as strings, and parses compact
 * yyyyMMdd'T'HHmmss text into either a display string or a Calendar. It also converts between
 * LocalDate and epoch milliseconds. Three formatters are static fields shared across calls; the
 * other methods build a fresh SimpleDateFormat on each call. Parse failures are printed and
 * returned as null, while the LocalDate helpers throw IllegalArgumentException on null or negative
 * input.
 */
package com.quaranor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    public static final String P_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final Locale DEFAULT_LOCALE = Locale.CHINA;
    /**
     * 只到天
     */
    public final static SimpleDateFormat formatSimpleFullDate = new SimpleDateFormat("yyyy-MM-dd", DEFAULT_LOCALE);

    /**
     * Gives the date only, with no time of day, using the shared formatter fixed to Locale.CHINA.
     */
    public static String getDateTime() {
        Date d = new Date();
        return formatSimpleFullDate.format(d);
    }

    public static String getLocalTime() {
        // Includes seconds and uses the device default locale and time zone.
        SimpleDateFormat zhDateFormat = new SimpleDateFormat(P_YMDHMS, Locale.getDefault());

        Date now = new Date();

        return zhDateFormat.format(now);
    }

    private static final SimpleDateFormat iCalendarFormat =
            new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault());
    private static final SimpleDateFormat outputFormat =
            new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());

    public static String parseICalendarDateTime(String iCalendarDateTime) {
        try {
            // DateFormat.parse(String) does not have to consume the whole string, so trailing text
            // such as a Z suffix is ignored and the value is read in the default time zone.
            Date date = iCalendarFormat.parse(iCalendarDateTime);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This is reached only after a ParseException, so callers must handle null.
        return null;
    }

    /**
     * 解析常见的 yyyyMMdd'T'HHmmss 格式的时间
     */
    public static Calendar parseStringToCalendar(String dateString) {
        // The text is parsed with Locale.US and the default time zone.
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
        try {
            // 解析原始字符串为 Date 对象
            Date date = oldSdf.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            if (date != null) {
                calendar.setTime(date);
            }
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns null rather than a Calendar; on success the Calendar uses
            // the default zone.
            return null;
        }
    }

    /**
     * 获取当前时间戳
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    public static String formatTimestampToDateTime(long timestamp) {
        // Minute precision, using the default locale and zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public static String formatTimestampToDateTime2(long timestamp) {
        // Locale.US gives an English three-letter month followed by a two-digit day, whatever the
        // device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.US);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public static long getStartOfDayTimestamp(LocalDate localDate) {
        if (localDate == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Midnight is taken as UTC, not the device zone: epoch day 1 gives 86400000 wherever the
        // device is.
        return localDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    public static LocalDate convertTimestampToLocalDate(long timestamp, ZoneId zoneId) {
        // Zero is accepted; only negative values throw.
        if (timestamp < 0) {
            throw new IllegalArgumentException("The timestamp must be positive");
        }
        // The resulting day depends on zoneId. 86400000 gives epoch day 1 in UTC but epoch day 0
        // at UTC-5, where that instant falls at 19:00 the previous evening. A round trip with
        // getStartOfDayTimestamp therefore holds only for UTC.
        return Instant.ofEpochMilli(timestamp).atZone(zoneId).toLocalDate();
    }
}
