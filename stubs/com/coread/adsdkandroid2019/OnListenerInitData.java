package com.coread.adsdkandroid2019;

/**
 * Stand-in for the ad SDK's init callback; the ad SDK is not served by any registry.
 */
public interface OnListenerInitData {
    void onError();

    void onComplete();
}
