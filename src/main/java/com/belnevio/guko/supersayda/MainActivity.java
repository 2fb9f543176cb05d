/*
 * Hosts the Unity game and answers its engine callbacks through AbsSDK, gating ads and a delayed
 * payment screen on in-app purchase state. onCreate registers the activity with SDK, starts ad
 * setup whose onComplete builds the two ad objects, and then creates the billing processor that
 * checkPayIAP queries. Lifecycle callbacks are passed on to the ad objects once they exist. Exit,
 * video and game-over callbacks go to showVideoAd or showPay, and both act only while none of the
 * five configured products is purchased.
 */
package com.belnevio.guko.supersayda;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.coread.adsdkandroid2019.Constant;
import com.coread.adsdkandroid2019.OnListenerInitData;
import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.unity3d.player.UnityPlayerActivity;
import com.views.payment.Config;
import com.views.payment.CustomShowPay;

public class MainActivity extends UnityPlayerActivity implements AbsSDK {

    /**
     * Counts onExit calls since the last noQuit, and only the first call shows an ad: onExit,
     * onExit shows one ad, then noQuit resets the count to 0 so the next onExit shows another.
     */
    int countExit = 0;
    /**
     * Set to this activity in onCreate and used as the context for toasts and the payment screen.
     */
    Context mContext;


    /**
     * Both ad objects stay null until ad setup reports onComplete, and stay null for good if it
     * reports onError, so each lifecycle forward checks them first.
     */
    PAdShow padShow;
    VAdShow vadShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        SDK.init(MainActivity.this);
        // Ad setup reports back through this listener, and the ad objects are built only in its
        // onComplete, not directly in onCreate.
        Constant.initFistAd(this, new OnListenerInitData() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
                vadShow = new VAdShow(MainActivity.this);
                padShow = new PAdShow(MainActivity.this);
            }
        });
        // Billing is created last; checkPayIAP dereferences bp, so any purchase check has to run
        // after onCreate has reached this point.
        initBilling();
    }

    private BillingProcessor bp;

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }


    /**
     * Only billing errors are acted on, with a toast; purchases and restores reported here change
     * no state in this activity.
     */
    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }

        @Override
        public void onBillingInitialized() {
        }
    };


    /**
     * Toasts have to be shown on the UI thread, so the toast is posted through runOnUiThread and
     * this helper can be called from any thread.
     */
    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP) {
        return  bp.isPurchased(idIAP);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The null checks cover the time before ad setup completes, when the activity can already
        // be starting.
        if(vadShow!=null){
            vadShow.onStartActivity();
        }
        if(padShow!=null){
            padShow.onStartActivity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(vadShow!=null){
            vadShow.onStopActivity();
        }
        if(padShow!=null){
            padShow.onStopActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(vadShow!=null){
            vadShow.onPauseActivity();
        }
        if(padShow!=null){
            padShow.onPauseActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(vadShow!=null){
            vadShow.onDestroyActivity();
        }
        if(padShow!=null){
            padShow.onDestroyActivity();
        }
    }








    @Override
    public void onExit() {
        countExit++;
        if (countExit == 1) {
            showVideoAd();
        }

    }

    /**
     * Resets the exit counter so that the next exit request shows an ad again.
     */
    @Override
    public void noQuit() {
        countExit = 0;
    }

    @Override
    public void onRate() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onShowMore() {

    }

    /**
     * A game over offers the payment screen rather than an ad.
     */
    @Override
    public void onGameOver() {
       showPay();
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameNextLevel() {

    }

    @Override
    public void onShowInteristitial() {

    }

    @Override
    public void onShowBanner(int position) {

    }

    @Override
    public void onShowBanner(String note) {

    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {

    }

    @Override
    public void onShowAd(String type) {

    }

    @Override
    public void onGameMenuHome() {

    }

    @Override
    public void onBuy(String product) {

    }

    @Override
    public void onBuy(int product) {

    }

    @Override
    public void onShowVideo(int product) {

    }

    @Override
    public void onShowVideo(String product) {

    }


    @Override
    public void onShowVideo() {
        showVideoAd();
    }

    @Override
    public void onToast(String message) {

    }

    /**
     * Shows ads through CustomShowPay only when none of the five product ids is purchased, so
     * owning any one of them, e.g. only PRODUCT_ID_IAP_4, suppresses ads. The ad objects may still
     * be null here if ad setup has not completed.
     */
    private void showVideoAd() {
        if (!checkPayIAP(Config.PRODUCT_ID_IAP) && !checkPayIAP(Config.PRODUCT_ID_IAP_2) && !checkPayIAP(Config.PRODUCT_ID_IAP_3)
                && !checkPayIAP(Config.PRODUCT_ID_IAP_4) && !checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
            CustomShowPay.showQC(vadShow,padShow);
        }
    }



    /**
     * Uses the same five-product gate as showVideoAd, but opens the payment screen 2000 ms later
     * through a Handler bound to the calling thread's looper.
     */
    private void showPay(){
        if (!checkPayIAP(Config.PRODUCT_ID_IAP) && !checkPayIAP(Config.PRODUCT_ID_IAP_2) && !checkPayIAP(Config.PRODUCT_ID_IAP_3)
                && !checkPayIAP(Config.PRODUCT_ID_IAP_4) && !checkPayIAP(Config.PRODUCT_ID_IAP_5)){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    CustomShowPay.showPaymentInside(mContext,vadShow,padShow);
                }
            }, 2000);

        }
    }




    /**
     * Only Config.REQUESTCODE is handled: a successful result whose comeback extra is false, or
     * missing since the default is false, goes through the ad gate, while comeback true returns
     * without an ad.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle any Activity callbacks here.
        switch (requestCode) {
            case Config.REQUESTCODE:
                if (resultCode == RESULT_OK) {
                    boolean comeback = data.getBooleanExtra("comeback", false);
                    if (!comeback) {
                        showVideoAd();
                    }
                }
                break;
        }
    }
}
