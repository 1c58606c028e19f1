/*
 * Keeps one logger per tag and offers two routes. The d/v/i/w/e methods pass messages to an
 * Output, which is the Android log by default. The logi/logd/logw/loge methods format a line and
 * write it through a java.util.logging FileHandler into a per-day file under root/tag/day/day.txt.
 * Loggers are cached case-insensitively in a static map. The file handler is rebuilt when the date
 * changes or when setOutput moves to a different root, and delete prunes day folders older than a
 * given count.
 */
package com.quaranor.app.log;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class JLogger implements ILog {
    private static final String DEFAULT_LOG_NAME = "ILog";
    /**
     * Keyed by the tag upper-cased with Locale.CHINA, so "net" and "NET" share one logger; every
     * access locks on the map itself.
     */
    private static final HashMap<String, ILog> loggerMap = new HashMap<>();
    /**
     * Starts as the constructor argument, but initHandler overwrites it: true once a FileHandler
     * opens, false if that fails, after which logi falls back to d.
     */
    private boolean isWritable = true;
    private boolean debug;
    private String tag = DEFAULT_LOG_NAME;
    /**
     * The day string from Utils.getSimpleDate, used as both the folder and the file name;
     * isNextDay compares it with today to roll the file.
     */
    private String strCurrentDay = "";
    /**
     * Rewritten by checkRootFilePath to match the separator found in the root, which
     * getLogFilePath evaluates before appending this value.
     */
    private String strPathSplit = "/";
    private Output mOutput;
    private Logger logger = null;

    public static ILog create(String tag, boolean debug) throws IllegalArgumentException {
        return create(tag, debug, true, null);
    }

    public static ILog create(String tag, boolean debug, boolean isWritable) throws IllegalArgumentException {
        return create(tag, debug, isWritable, null);
    }

    /**
     * The lookup is repeated inside the lock so two threads cannot both build and insert a JLogger
     * for one tag. On a hit the debug, isWritable and output arguments are ignored, so the first
     * create for a tag fixes them. A null or blank tag maps to ILog.
     */
    public static ILog create(String tag, boolean debug, boolean isWritable, Output output) throws IllegalArgumentException {
        ILog currentLog = getExistsLog(tag);
        if (currentLog == null) {
            synchronized (loggerMap) {
                currentLog = getExistsLog(tag);
                if (currentLog == null) {
                    currentLog = new JLogger(tag, debug, isWritable, output);
                    loggerMap.put(currentLog.getName().toUpperCase(Locale.CHINA), currentLog);
                }
            }
        }
        return currentLog;
    }

    public static boolean exists(String tag) {
        return getExistsLog(tag) != null;
    }

    /**
     * mOutput must be set before initHandler runs, because getLogFilePath asks the Output for the
     * root path and a failure there logs through e, which also uses mOutput. A FileHandler is
     * added only when isWritable is true; otherwise logi routes its text to d.
     */
    private JLogger(String tag, boolean debug, boolean isWritable, Output output) {
        this.debug = debug;
        this.tag = checkTag(tag);
        this.mOutput = output;
        this.strCurrentDay = Utils.getSimpleDate();
        this.isWritable = isWritable;
        if (mOutput == null) {
            initOutputObject();
        }
        this.logger = Logger.getLogger(this.tag);
        if (isWritable) {
            logger.addHandler(initHandler());
        }
    }

    private void initOutputObject() {
        mOutput = new AndroidOutput();
    }

    private static ILog getExistsLog(String tag) {
        // Normalises the tag the same way create stores it: blank or null becomes ILog, then it is
        // upper-cased.
        String key = checkTag(tag).toUpperCase(Locale.CHINA);
        synchronized (loggerMap) {
            return loggerMap.get(key);
        }
    }

    private static String checkTag(String tag) {
        return (tag != null) && (!"".equals(tag.trim())) ? tag : DEFAULT_LOG_NAME;
    }

    /**
     * Builds root, tag, separator, day and separator, creates those folders, then appends the day
     * plus ".txt" and creates the empty file. With root R/ and tag App the result is
     * R/App/day/day.txt. A failed createNewFile is only printed, and the FileHandler then opens
     * the path itself.
     */
    private String getLogFilePath() {
        StringBuilder tmpPath = new StringBuilder();
        tmpPath.append(checkRootFilePath(getRootFilePath())).append(tag).append(strPathSplit).append(strCurrentDay)
                .append(strPathSplit);
        File file = new File(tmpPath.toString());
        file.mkdirs();
        tmpPath.append(strCurrentDay).append(".txt");
        String path = tmpPath.toString();
        file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * Points DeleteHistoryLog at root plus tag, the folder holding one subfolder per day; any
     * exception is reported through logd instead of being thrown.
     */
    public void delete(int saveDayNumber) {
        try {
            StringBuilder rootLogPath = new StringBuilder();
            rootLogPath.append(checkRootFilePath(getRootFilePath())).append(getName());
            DeleteHistoryLog delete = new DeleteHistoryLog(rootLogPath.toString(), saveDayNumber);
            delete.delete();
        } catch (Exception e) {
            logd("删除" + saveDayNumber + "天前的日志失败。", e);
        }
    }

    /**
     * Produces the level, a full-width colon and the message, plus the throwable text on a new
     * line when Utils returns non-null. The callers shown always pass a non-empty type, so the
     * logger.getLevel fallback is not reached from them.
     */
    private String getLogMessage(String level, String msg, Throwable throwable) {
        String throwableMsg = Utils.getThrowableMessage(throwable);
        StringBuilder sb = new StringBuilder();
        if ((level == null) || ("".equals(level.trim()))) {
            level = logger.getLevel().toString();
        }
        sb.append(level).append("：");
        msg = (msg == null) || ("".equals(msg.trim())) ? "" : msg;
        sb.append(msg);
        sb.append(throwableMsg != null ? "\r\n" + throwableMsg : "");
        return sb.toString();
    }

    /**
     * Opens the day's file in append mode, so a restart on the same day adds to it. The INFO level
     * matches the logger.info calls in logi. On failure it logs through e, marks the logger
     * unwritable and returns a ConsoleHandler so that addHandler still receives a handler.
     */
    private Handler initHandler() {
        try {
            Handler fileHandler = new FileHandler(getLogFilePath(), true);
            fileHandler.setLevel(Level.INFO);
            fileHandler.setFormatter(new LogFormatter());
            setWritable(true);
            return fileHandler;
        } catch (Exception e) {
            e(tag, "初始化日志控制器失败，原因是：" + e.getMessage());
            setWritable(false);
        }
        return new ConsoleHandler();
    }

    /**
     * Detaches and closes each handler so its open file is released before a fresh handler for the
     * new path is added.
     */
    private void removeAllHandlers() {
        Handler[] handlers = logger.getHandlers();
        if (handlers != null) {
            for (int i = 0; i < handlers.length; i++) {
                logger.removeHandler(handlers[i]);
                handlers[i].close();
            }
        }
    }

    public void release() {
        removeAllHandlers();
    }

    /**
     * This is the only level shortcut routed to sd, which writes straight to Log.d in chunks; it
     * skips logAtLevel, so neither the debug flag nor mOutput applies.
     */
    public final void d(String msg) {
        sd(tag,msg);
    }

    public final void d(String msg, Throwable throwable) {
        d(tag, msg, throwable);
    }

    public final void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public final void d(String tag, String msg, Throwable throwable) {
        logAtLevel(tag, msg, throwable, 'd');
    }

    public final void v(String msg) {
        v(tag, msg);
    }

    public final void v(String msg, Throwable throwable) {
        v(tag, msg, throwable);
    }

    public final void v(String tag, String msg) {
        v(tag, msg, null);
    }

    public final void v(String tag, String msg, Throwable throwable) {
        logAtLevel(tag, msg, throwable, 'v');
    }

    public final void i(String msg) {
        i(tag, msg, null);
    }

    public final void i(String msg, Throwable throwable) {
        i(tag, msg, throwable);
    }

    public final void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public final void i(String tag, String msg, Throwable throwable) {
        logAtLevel(tag, msg, throwable, 'i');
    }

    public final void w(String msg) {
        w(tag, msg, null);
    }

    public final void w(String msg, Throwable throwable) {
        w(tag, msg, throwable);
    }

    public final void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public final void w(String tag, String msg, Throwable throwable) {
        logAtLevel(tag, msg, throwable, 'w');
    }

    public final void e(String msg) {
        e(tag, msg, null);
    }

    public final void e(String msg, Throwable throwable) {
        e(tag, msg, throwable);
    }

    public final void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public final void e(String tag, String msg, Throwable throwable) {
        logAtLevel(tag, msg, throwable, 'e');
    }

    /**
     * Shared end point of the d/v/i/w/e overloads apart from d(String). A blank tag falls back to
     * this logger's own tag and a blank message becomes empty. It is synchronized on this JLogger,
     * so concurrent calls reach the Output one at a time.
     */
    private synchronized void logAtLevel(String tag, String msg, Throwable throwable, char level) {
        if (!debug) {
            return;
        }
        tag = (tag == null) || ("".equals(tag.trim())) ? this.tag : tag;
        msg = (msg == null) || ("".equals(msg.trim())) ? "" : msg;
        mOutput.log(tag, msg, throwable, level);
    }

    /**
     * Console printing controlled only by debug; nothing goes to the file.
     */
    public final void p(String string) {
        if (debug) {
            System.out.print(string);
        }
    }

    public final void pl(String string) {
        if (debug) {
            System.out.println(string);
        }
    }

    /**
     * The type string is only a label inside the line. logd, logw and loge all end in logger.info,
     * so the handler's INFO level lets every one of them through.
     */
    public void logi(String msg) {
        logi("INFO", msg, null);
    }

    public void logi(String msg, Throwable throwable) {
        logi("INFO", msg, throwable);
    }

    public void logd(String msg) {
        logi("DEBUG", msg, null);
    }

    public void logd(String msg, Throwable throwable) {
        logi("DEBUG", msg, throwable);
    }

    public void logw(String msg) {
        logi("WARN", msg, null);
    }

    public void logw(String msg, Throwable throwable) {
        logi("WARN", msg, throwable);
    }

    public void loge(String msg) {
        logi("ERROR", msg, null);
    }

    public void loge(String msg, Throwable throwable) {
        logi("ERROR", msg, throwable);
    }

    private static final int MAX_LOG_LENGTH = 3072;

    // Writes long messages to the debug log in chunks of at most MAX_LOG_LENGTH characters.
    public static void sd(String tag, String msg) {
        // A null or empty tag or message is dropped without logging. sd is static, so it reads no
        // instance state.
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0) return;

        // With 7000 characters it logs 3072, recurses with 3928, logs another 3072, then logs the
        // final 856.
        if (msg.length() > MAX_LOG_LENGTH) {
            String chunk = msg.substring(0, MAX_LOG_LENGTH);
            msg = msg.substring(MAX_LOG_LENGTH);
            Log.d(tag, chunk);
            sd(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    /**
     * The date check comes first so that isNextDay can swap the handler and the line lands in
     * today's file. If no handler could be opened, isWritable is false and the same formatted text
     * goes to d(String), that is, to Log.d through sd.
     */
    private synchronized void logi(String type, String msg, Throwable throwable) {
        if (!debug) {
            return;
        }
        if (isNextDay()) {
            d("日志跨天了，新的日期是：" + strCurrentDay);
        }
        if (isWritable()) {
            logger.info(getLogMessage(type, msg, throwable));
        } else {
            d(getLogMessage(type, msg, throwable));
        }
    }

    /**
     * Returns "/" for a null, blank or separator-free root. Otherwise it picks a backslash if one
     * is present, converting every "/" to it, else "/". It stores that choice in strPathSplit,
     * adds a trailing separator if one is missing and creates the directory. For example,
     * C:/logs\app becomes C:\logs\app\ with a backslash split.
     */
    private String checkRootFilePath(String rootPath) {
        if ((rootPath == null) || ("".equals(rootPath.trim())) || ((!rootPath.contains("\\"))
                && (!rootPath.contains("/")))) {
            return "/";
        }
        if (rootPath.contains("\\")) {
            strPathSplit = "\\";
            rootPath = rootPath.replace('/', '\\');
        } else {
            strPathSplit = "/";
        }
        String end = rootPath.substring(rootPath.length() - 1);
        if (!strPathSplit.equals(end)) {
            rootPath = rootPath + strPathSplit;
        }
        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath;
    }

    /**
     * On a change of day it records the new day and replaces the handlers, so getLogFilePath
     * creates a new folder and file. Exceptions are logged through e and treated as no change.
     */
    private boolean isNextDay() {
        try {
            if ((strCurrentDay == null) || (!strCurrentDay.equals(Utils.getSimpleDate()))) {
                strCurrentDay = Utils.getSimpleDate();
                removeAllHandlers();
                logger.addHandler(initHandler());
                return true;
            }
        } catch (Exception e) {
            e(Utils.getThrowableMessage(e));
        }
        return false;
    }

    private String getRootFilePath() {
        return mOutput.getRootFilePath();
    }

    public String getName() {
        return tag;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean enable) {
        debug = enable;
    }

    private void setWritable(boolean isWritable) {
        this.isWritable = isWritable;
    }

    public boolean isWritable() {
        return isWritable;
    }

    public Output getOutput() {
        return mOutput;
    }

    /**
     * A null Output is ignored. The old root is read before the swap, and the file handler is
     * rebuilt only when the new root differs, ignoring case, because getLogFilePath now resolves
     * under the new root.
     */
    public void setOutput(Output output) {
        if (output == null) {
            return;
        }
        String path = mOutput.getRootFilePath();
        mOutput = output;
        if (!path.equalsIgnoreCase(output.getRootFilePath())) {
            removeAllHandlers();
            logger.addHandler(initHandler());
        }
    }

    /**
     * Writes each record as one line: the time, a space, the already formatted message and CRLF.
     */
    private static class LogFormatter extends Formatter {
        public String format(LogRecord record) {
            return Utils.getSimpleTime() + " " + record.getMessage() + "\r\n";
        }
    }

    /**
     * Walks a tag folder and deletes day folders whose names, parsed as yyyy-MM-dd, lie at least
     * the given number of days before today.
     */
    private static class DeleteHistoryLog {
        private final File mRootFile;
        private final long mDays;

        /**
         * A day count below 1 becomes 1. The 24L factor keeps the multiplication in long, so 7
         * days gives 604800000 ms without int overflow.
         */
        DeleteHistoryLog(String rootPath, int dayNum) {
            mRootFile = new File(rootPath);
            if (dayNum <= 0) {
                dayNum = 1;
            }
            mDays = (dayNum * 24L * 60 * 60 * 1000);
        }

        public void delete() {
            if ((mRootFile.exists()) && (mRootFile.isDirectory())) {
                File[] files = mRootFile.listFiles();
                if ((files != null) && (files.length > 0)) {
                    String currentDate = getCurrentDate();
                    for (File file : files) {
                        delete(file, currentDate);
                    }
                }
            }
        }

        /**
         * An unparseable name yields the current time. Since today's date parses to midnight, the
         * age comes out negative and such folders are kept.
         */
        private long getTime(String mDate) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                return format.parse(mDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return new Date().getTime();
        }

        private String getCurrentDate() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date currentDate = new Date();
            return format.format(currentDate);
        }

        /**
         * Files directly in the scanned folder are deleted whatever their age. A folder is deleted
         * only when it is old enough, and its children are deleted first, because File.delete
         * fails on a non-empty directory; subfolders inside it go through the same age test.
         */
        private void delete(File file, String currentDate) {
            if (file.isDirectory()) {
                long ms = getTime(currentDate) - getTime(file.getName());
                if (ms >= mDays) {
                    File[] files = file.listFiles();
                    if ((files != null) && (files.length > 0)) {
                        for (File mFile : files) {
                            delete(mFile, currentDate);
                        }
                    }
                    file.delete();
                }
            } else {
                file.delete();
            }
        }
    }

    /**
     * Standard-error counterparts of p and pl, likewise controlled only by debug.
     */
    public void pe(String msg) {
        if (debug) {
            System.err.print(msg);
        }
    }

    public void pel(String string) {
        if (debug) {
            System.err.println(string);
        }
    }
}
