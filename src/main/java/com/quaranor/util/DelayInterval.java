/*
 * Time gate: beyond() returns true and restarts its window once interval ms have passed since its
 * last true result; firstTime starting at 0 lets the first call pass.
 */
package com.quaranor.util;

public class DelayInterval {
    private long firstTime;
    private final long interval;

    public DelayInterval(long interval) {
        this.interval = interval;
        firstTime = 0L;
    }

    public boolean beyond() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime >= interval) {
            firstTime = secondTime;
            return true;
        } else {
            return false;
        }
    }

    public DelayInterval() {
        this(500);
    }
}
