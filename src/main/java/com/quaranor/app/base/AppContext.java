/*
 * Keeps one process-wide holder of the application Context. init creates it once, getInstance
 * returns it, and release clears both the context and the holder.
 */
package com.quaranor.app.base;

import android.content.Context;

/**
 * 整个Application的Context封装类
 */
public class AppContext {
    private static volatile AppContext instance;
    private Context mContext;

    private AppContext(Context context) {
        // Storing getApplicationContext rather than the given context means an activity passed to
        // init is not the one kept.
        this.mContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (AppContext.class) {
                // The check is repeated under the lock, so two threads racing through the first
                // check still create only one instance. Later init calls are ignored.
                if (instance == null) {
                    instance = new AppContext(context);
                }
            }
        }
    }

    public static AppContext getInstance() {
        // Calling getInstance before init, or after release, throws instead of returning null.
        if (instance == null) throw new RuntimeException("AppContext还未初始化");
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void release() {
        if (instance != null) {
            instance.mContext = null;
        }
        instance = null;
    }
}
