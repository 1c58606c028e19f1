/*
 * Lets JLogger change where level messages go and where its log files are rooted.
 */
package com.quaranor.app.log;

public interface Output {

    String getRootFilePath();

    void log(String tag, String msg, Throwable throwable, char level);
}
