/*
 * Records any uncaught exception to a file and then ends the process. init installs the single
 * instance as the default handler for threads. uncaughtException builds a text block from the
 * exception message and stack trace, prefixes a time, and writes it with FileUtils.writeFileGBK to
 * a .txt path named by DateTimeUtils.getDateTime(). It then kills the process from a ThreadUtils
 * pool thread.
 */
package com.quaranor.app.base;

import com.quaranor.app.log.Utils;
import com.quaranor.util.DateTimeUtils;
import com.quaranor.util.FileUtils;
import com.quaranor.util.ThreadUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {

    }

    public void init() {
        Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on any thread without a handler of its own now arrive here. The previous default
        // handler is not kept, so it is not called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String crashMessage = "\n--------------Crash start--------------\n" + e.getMessage() + "\n" + getThrowableMessage(e)+"\n" +
                "--------------Crash end--------------";
        crashMessage = Utils.getSimpleTime()+" "+crashMessage;
        writeLog(crashMessage);
        ThreadUtils.getService().execute(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    private void writeLog(String crashMessage) {


        // Each crash gets a file name from the current date-time plus ".txt". The final true
        // argument is the third parameter of writeFileGBK.
        String dateTime = DateTimeUtils.getDateTime();
        //        写入新的log文件
        String absolutePath = FileUtils.getFileDir(SimpleApplication.getApp(), dateTime + ".txt").getAbsolutePath();


        FileUtils.writeFileGBK(absolutePath
                , crashMessage
                , true);
    }

    /**
     * Returns an empty string for null. Normally it prints the full trace, including causes, into
     * a StringWriter. If that throws, it falls back to toString plus one frame per line, joined
     * with CRLF and no trailing break, so three frames give four lines.
     */
    public static String getThrowableMessage(Throwable ex) {
        if (ex == null) {
            return "";
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            return sw.toString();
        } catch (Exception e) {
            StackTraceElement[] stackTrace = ex.getStackTrace();
            StringBuilder sb = new StringBuilder();
            int length = stackTrace.length;
            sb.append(ex.toString());
            sb.append("\r\n");
            for (int i = 0; i < length; i++) {
                sb.append(stackTrace[i].toString());
                if (i != length - 1) {
                    sb.append("\r\n");
                }
            }
            return sb.toString();
        }
    }
}
