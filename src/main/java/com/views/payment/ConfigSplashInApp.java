/*
 * Holds one flag, isActive, which stays false until initParseJsonIAP sets it from the config.
 */
package com.views.payment;

public class ConfigSplashInApp {
    boolean isActive = false;

    public boolean getisActive() {
        return isActive;
    }
}
