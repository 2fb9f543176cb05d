/*
 * Shows a full-screen splash image that also opens the payment flow, loads the in-app settings and
 * seeds session preferences on first run. A tap chooses between the game and PaymentActivity,
 * based on ConfigInApp's payment switch, the active-session flag that CustomShowPay updates, and
 * the splash in-app setting. Owning any one of the five products sends the player straight to the
 * game.
 */
package com.views.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SplashActivity extends BaseActivity {

    Context mContext;
    LinearLayout screenMain;
    ImageView bgSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = SplashActivity.this;
        initView(mContext);
        CustomShowPay.initParseJsonIAP(mContext);
        saveDataIsFirstRun();
    }

    /**
     * Builds the layout in code; since setContentView is the last step, any exception, such as an
     * asset that cannot be opened, is swallowed and leaves no content view set.
     */
    private void initView(Context mContext) {
    try{
        screenMain = new LinearLayout(mContext);
        FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        screenMain.setLayoutParams(paramsRoot);
        bgSplash = new ImageView(mContext);
        LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bgSplash.setLayoutParams(paramsbgSplash);

            Drawable drawbgSplash = Drawable.createFromStream(getAssets().open("cHVyY2hhc2U=/splash.png"), null);
        bgSplash.setBackground(drawbgSplash);
        bgSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taptoPlay();
            }
        });
        screenMain.addView(bgSplash);
        setContentView(screenMain);
    }catch(Exception e){

    }
    }
    /**
     * Goes to the payment path only when payment is enabled, the session is active after
     * changeStateActiveSession updates it, and the splash in-app setting is active; every other
     * branch opens the game, and an exception leaves the player on the splash screen.
     */
    private void taptoPlay() {
    try{
        if (ConfigInApp.getInstance().getIspayment()) {
            CustomShowPay.changeStateActiveSession(mContext);
            if (MySharedPreference.restoringIsActiveSession(mContext)) {
                if (ConfigInApp.getInstance().getConfigSplashInApp().getisActive()) {
                    nextToPaySplash();
                } else {
                    nextToMain();
                }
            } else {
                nextToMain();
            }
        } else {
            nextToMain();
        }
    }catch(Exception e){

    }

    }

    /**
     * Owning any one of the five products skips payment; otherwise the splash finishes and
     * PaymentActivity starts with type 0 as an extra.
     */
    private void nextToPaySplash() {
        if (checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2) || checkPayIAP(Config.PRODUCT_ID_IAP_3)
                || checkPayIAP(Config.PRODUCT_ID_IAP_4) || checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
            nextToMain();
            return;
        }

        finish();
        Intent intent = new Intent(SplashActivity.this, PaymentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Writes each default only when its key is missing, so later launches keep their stored
     * values. The session time is the configured delay converted to milliseconds plus the current
     * time, e.g. a delay that converts to 60000 ms at time T gives T + 60000.
     */
    private void saveDataIsFirstRun() {
        if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_IS_ACTIVE_SESSION)) {
            MySharedPreference.saveIsActiveSession(mContext, false);
        }
        if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_COUNT_SESSION_SESSION)) {
            MySharedPreference.savingCountSessionShow(mContext, 0);
        }
        if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_TIME_ACTIVE_SESSION)) {
            MySharedPreference.savingTimeActiveSession(mContext, CustomShowPay.convertTimeMili(ConfigInApp.getInstance().getDelaysession()) + System.currentTimeMillis());
        }
    }

}
