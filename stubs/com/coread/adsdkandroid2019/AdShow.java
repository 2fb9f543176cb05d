package com.coread.adsdkandroid2019;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for what the ad SDK's two ads share; the ad SDK is not served by any registry. With
 * no ad network, each call only logs itself under the ad's name.
 */
abstract class AdShow {
    AdShow(Activity activity) {
    }

    private void log(String call) {
        Log.i("AdSDK", getClass().getSimpleName() + " " + call);
    }

    public void show() {
        log("shown");
    }

    public void onStartActivity() {
        log("onStartActivity");
    }

    public void onStopActivity() {
        log("onStopActivity");
    }

    public void onPauseActivity() {
        log("onPauseActivity");
    }

    public void onDestroyActivity() {
        log("onDestroyActivity");
    }
}
