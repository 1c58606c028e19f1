package com.quaranor.app.log;

import com.quaranor.app.base.CrashHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and throwable text for the loggers.
 */
public class Utils {

    /**
     * The day, e.g. "2024-03-05"; it also names the loggers' day folders.
     */
    public static String getSimpleDate() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe and must
        // not be shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The time stamp put in front of each log line, e.g. "2024-03-05 14:30:00.125".
     */
    public static String getSimpleTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
    }

    /**
     * Delegates to CrashHandler so both print throwables with the same text.
     */
    public static String getThrowableMessage(Throwable throwable) {
        return CrashHandler.getThrowableMessage(throwable);
    }
}
