package com.quaranor.app.widget;

/**
 * call back to start work for the next step
 */
public interface Callback {
    /**
     * Called to start the next step, passing the current progress and a message.
     */
    void nextStep(int progress, String msg);
}
