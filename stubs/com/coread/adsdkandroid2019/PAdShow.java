package com.coread.adsdkandroid2019;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's other (full-screen) ad; the ad SDK is not served by any registry.
 */
public class PAdShow extends AdShow {
    public PAdShow(Activity activity) {
        super(activity);
    }
}
