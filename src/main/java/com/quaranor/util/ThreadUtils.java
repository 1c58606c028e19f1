package com.quaranor.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for work that must leave the calling thread.
 */
public class ThreadUtils {
    /**
     * Adds a thread whenever none is idle and reuses idle ones, so the pool is not bounded.
     */
    private static final ExecutorService SERVICE = Executors.newCachedThreadPool();

    public static ExecutorService getService() {
        return SERVICE;
    }
}
