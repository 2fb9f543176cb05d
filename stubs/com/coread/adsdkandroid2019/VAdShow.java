package com.coread.adsdkandroid2019;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's video ad; the ad SDK is not served by any registry.
 */
public class VAdShow extends AdShow {
    public VAdShow(Activity activity) {
        super(activity);
    }
}
