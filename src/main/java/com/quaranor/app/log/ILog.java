/*
 * Contract for a named logger: d, v, i, w and e each take tag/message/throwable overloads, p, pl,
 * pe and pel print to console streams, and logi, logd, logw and loge write formatted lines to the
 * daily file. JLogger implements it.
 */
package com.quaranor.app.log;

public interface ILog {

    boolean isDebug();

    void setDebug(boolean enable);

    boolean isWritable();

    /**
     * The number of days of dated log folders to keep; JLogger treats values below 1 as 1.
     */
    void delete(int saveDayNumber);

    void release();

    Output getOutput();

    /**
     * JLogger rebuilds its file handler when the new Output reports a different root path.
     */
    void setOutput(Output output);

    void d(String tag, String msg, Throwable throwable);

    void d(String tag, String msg);

    void d(String msg, Throwable throwable);

    void d(String msg);

    void v(String tag, String msg, Throwable throwable);

    void v(String tag, String msg);

    void v(String msg, Throwable throwable);

    void v(String msg);

    void i(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void i(String msg, Throwable throwable);

    void i(String msg);

    void w(String tag, String msg, Throwable throwable);

    void w(String tag, String msg);

    void w(String msg, Throwable throwable);

    void w(String msg);

    void e(String tag, String msg, Throwable throwable);

    void e(String tag, String msg);

    void e(String msg, Throwable throwable);

    void e(String msg);

    void p(String msg);

    void pl(String msg);

    void logi(String msg, Throwable throwable);

    void logi(String msg);

    void logd(String msg, Throwable throwable);

    void logd(String msg);

    void logw(String msg, Throwable throwable);

    void logw(String msg);

    void loge(String msg, Throwable throwable);

    void loge(String msg);

    String getName();

    void pe(String message);

    void pel(String message);
}
