package com.quaranor.app.log;

/**
 * Logger contract: tagged level methods, console printing, file logging and log-file cleanup.
 */
public interface ILog {

    boolean isDebug();

    void setDebug(boolean paramBoolean);

    boolean isWritable();

    /**
     * Keeps this many days of dated log folders and deletes older ones.
     */
    void delete(int paramInt);

    /**
     * Detaches all handlers, so nothing more is written to the log file.
     */
    void release();

    Output getOutput();

    void setOutput(Output paramOutput);

    void d(String paramString1, String paramString2, Throwable paramThrowable);

    void d(String paramString1, String paramString2);

    void d(String paramString, Throwable paramThrowable);

    void d(String paramString);

    void v(String paramString1, String paramString2, Throwable paramThrowable);

    void v(String paramString1, String paramString2);

    void v(String paramString, Throwable paramThrowable);

    void v(String paramString);

    void i(String paramString1, String paramString2, Throwable paramThrowable);

    void i(String paramString1, String paramString2);

    void i(String paramString, Throwable paramThrowable);

    void i(String paramString);

    void w(String paramString1, String paramString2, Throwable paramThrowable);

    void w(String paramString1, String paramString2);

    void w(String paramString, Throwable paramThrowable);

    void w(String paramString);

    void e(String paramString1, String paramString2, Throwable paramThrowable);

    void e(String paramString1, String paramString2);

    void e(String paramString, Throwable paramThrowable);

    void e(String paramString);

    /**
     * Console printing without a trailing line break; pl adds one.
     */
    void p(String paramString);

    void pl(String paramString);

    /**
     * The logX methods write to the log file when writable, and to the debug log otherwise.
     */
    void logi(String paramString, Throwable paramThrowable);

    void logi(String paramString);

    void logd(String paramString, Throwable paramThrowable);

    void logd(String paramString);

    void logw(String paramString, Throwable paramThrowable);

    void logw(String paramString);

    void loge(String paramString, Throwable paramThrowable);

    void loge(String paramString);

    String getName();

    /**
     * Like p and pl, but to standard error.
     */
    void pe(String message);

    void pel(String message);
}
