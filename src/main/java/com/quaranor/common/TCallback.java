package com.quaranor.common;

/**
 * call back to start work for the next step
 */
public interface TCallback <T> {
    /**
     * Called to start the next step, passing the result data, the progress and a message.
     */
    void nextStep(T data, int progress, String msg);
}
