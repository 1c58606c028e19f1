/*
 * Prints log lines to standard output and reports a fixed Windows-style directory as the file-log
 * root.
 */
package com.quaranor.app.log;

public class ConsoleOutput implements Output {
    @Override
    public String getRootFilePath() {
        return "D:\\dz\\dev\\dcb\\log\\";
    }

    @Override
    public void log(String tag, String message, Throwable throwable, char level) {
        String msg = Utils.getThrowableMessage(throwable);
        // Non-empty throwable text goes on its own line after the message.
        if ("".equals(msg) == false) {
            msg = "\r\n" + msg;
        } else {
            msg = "";
        }
        System.out.println(tag + "(" + level + ")：" + message + msg);
    }
}
