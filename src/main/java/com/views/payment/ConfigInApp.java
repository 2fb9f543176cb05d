/*
 * Holds the payment settings in one shared instance, created on the first getInstance call.
 * initParseJsonIAP writes its package-private fields directly, and callers read them through the
 * getters.
 */
package com.views.payment;

/**
 * The in-app config that CustomShowPay.initParseJsonIAP loads.
 */
public class ConfigInApp {
    private static ConfigInApp instance;

    boolean ispayment = false;
    int delaysession = 0;
    ConfigSplashInApp configSplashInApp = new ConfigSplashInApp();

    public static ConfigInApp getInstance() {
        if (instance == null) {
            instance = new ConfigInApp();
        }
        return instance;
    }

    public boolean getIspayment() {
        return ispayment;
    }

    public int getDelaysession() {
        return delaysession;
    }

    public ConfigSplashInApp getConfigSplashInApp() {
        return configSplashInApp;
    }
}
