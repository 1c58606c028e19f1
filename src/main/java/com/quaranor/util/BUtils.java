/*
 * Gives static access to the application instance by forwarding to SimpleApplication.getApp().
 */
package com.quaranor.util;

import com.quaranor.app.base.SimpleApplication;

public class BUtils {

    public static SimpleApplication getApp() {
        return SimpleApplication.getApp();
    }
}
