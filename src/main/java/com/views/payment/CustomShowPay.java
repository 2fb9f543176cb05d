/*
 * Chooses between PaymentActivity and an ad at a payment point. initParseJsonIAP fills the
 * ConfigInApp singleton from a bundled JSON asset. showPaymentInside first marks the stored
 * session active once its saved time has passed. It then opens the payment screen only if payments
 * are on and the session is active, and otherwise calls showQC.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class CustomShowPay {

    public static final String ASSETS_FOLDER = "cHVyY2hhc2U=/";

    /**
     * Loads config.json from ASSETS_FOLDER into ConfigInApp. A missing or broken file leaves
     * payments off.
     */
    public static void initParseJsonIAP(Context mContext) {
        ConfigInApp config = ConfigInApp.getInstance();
        config.ispayment = false;
        try {
            InputStream input = mContext.getAssets().open(ASSETS_FOLDER + "config.json");
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty file makes next() throw, and the catch below takes it.
            JSONObject json = new JSONObject(new Scanner(input, "UTF-8").useDelimiter("\\A").next());
            input.close();
            JSONObject splash = json.optJSONObject("configSplashInApp");
            config.configSplashInApp.isActive = splash != null && splash.optBoolean("isActive");
            config.delaysession = json.optInt("delaysession");
            // Set last, so an exception in any earlier step leaves payments off even if fields
            // above were already written.
            config.ispayment = json.optBoolean("ispayment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changeStateActiveSession(Context mContext) {
        // With no saved time the default is Long.MAX_VALUE, which keeps this false. This method
        // only ever sets the flag true and never clears it.
        if (System.currentTimeMillis() >= MySharedPreference.restoringTimeActiveSession(mContext)) {
            MySharedPreference.saveIsActiveSession(mContext, true);
        }
    }

    /**
     * delaysession is in minutes.
     */
    public static long convertTimeMili(int minutes) {
        // The long literal makes the final multiply long: 5 gives 300, then 300000 ms.
        return minutes * 60 * 1000L;
    }

    /**
     * The video ad, else the other ad; neither exists until the ad SDK's init completes.
     */
    public static void showQC(VAdShow vadShow, PAdShow padShow) {
        if (vadShow != null) {
            vadShow.show();
        } else if (padShow != null) {
            padShow.show();
        }
    }

    public static void showPaymentInside(Context mContext, VAdShow vadShow, PAdShow padShow) {
        changeStateActiveSession(mContext);
        if (ConfigInApp.getInstance().getIspayment() && MySharedPreference.restoringIsActiveSession(mContext)) {
            Intent intent = new Intent(mContext, PaymentActivity.class);
            intent.putExtra("type", 1);
            ((Activity) mContext).startActivityForResult(intent, Config.REQUESTCODE);
        } else {
            showQC(vadShow, padShow);
        }
    }
}
