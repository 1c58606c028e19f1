/*
 * Sends level-coded messages to the Android system log and reports where file logs should live.
 * JLogger builds one when no Output is given, reads getRootFilePath to place its daily files, and
 * passes each d/v/i/w/e call to log.
 */
package com.quaranor.app.log;

import android.content.Context;
import android.util.Log;

import com.quaranor.app.base.AppContext;
import com.quaranor.handclapping.BuildConfig;
import com.quaranor.util.FileUtils;

import java.io.File;

public class AndroidOutput implements Output {
    /**
     * Holds the app files directory plus a separator, or is empty when there is no Context, which
     * leaves only the build-configured path.
     */
    private final String rootFilePath;

    private AndroidOutput(Context context) {
        if (context != null) {
            rootFilePath = FileUtils.getFileDir(context, "/files/").getPath() + File.separator;
        } else {
            rootFilePath="";
        }
    }

    /**
     * The Context comes from the AppContext singleton; if it is null, the root is empty.
     */
    AndroidOutput() {
        this(AppContext.getInstance().getContext());
    }

    @Override
    public String getRootFilePath() {
        // The root ends in a separator; JLogger.checkRootFilePath appends a trailing one later.
        return rootFilePath + getOutputPath();
    }

    private static String getOutputPath(){
        return BuildConfig.LOG_OUTPUT_PATH;
    }

    @Override
    public void log(String tag, String message, Throwable throwable, char level) {
        // Any level char other than e, w, v or d, including 'i', goes to Log.i; the throwable
        // branch uses the three-argument calls so the stack trace is logged too.
        if (throwable == null) {
            switch (level) {
                case 'e':
                    Log.e(tag, message);
                    break;
                case 'w':
                    Log.w(tag, message);
                    break;
                case 'v':
                    Log.v(tag, message);
                    break;
                case 'd':
                    Log.d(tag, message);
                    break;
                default:
                    Log.i(tag, message);
                    break;
            }
        } else {
            switch (level) {
                case 'e':
                    Log.e(tag, message, throwable);
                    break;
                case 'w':
                    Log.w(tag, message, throwable);
                    break;
                case 'v':
                    Log.v(tag, message, throwable);
                    break;
                case 'd':
                    Log.d(tag, message, throwable);
                    break;
                default:
                    Log.i(tag, message, throwable);
                    break;
            }
        }
    }
}
