/*
 * Serves as the shared base for the payment screens: each instance creates its own billing
 * processor in onCreate and wraps purchase, subscription and ownership checks around it. The
 * store's results come back through onActivityResult into the billing handler, which sets
 * isPurchased. The click helpers pick a product id from Config and start a purchase, and
 * nextToMain leaves for the game activity named in Config.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Random;

public class BaseActivity extends Activity {
    private BillingProcessor bp;
    protected Activity mActivity;
    /**
     * Reset to false on each onCreate and set true by any purchase callback, whatever the product
     * id.
     */
    protected boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        isPurchased = false;
        initBilling();
    }

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The store's purchase result reaches billingHandler through the billing library.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            // Only results the billing library does not claim reach the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            } catch (Exception ex) {

            }
        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }

        @Override
        public void onBillingInitialized() {
        }
    };


    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All four billing wrappers use bp, which exists only after onCreate has run.
     */
    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }


    public void paymentIAP(String idIAP) {

        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }


    /**
     * Overloads Object.getClass with a lookup by class name; an unknown name prints the stack
     * trace and returns null.
     */
    public Class<?> getClass(String s) {
        Class<?> c = null;
        try {
            c = Class.forName(s);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return c;
    }

    protected void nextToMain() {
    // The screen finishes before the game starts, so it does not stay on the back stack.
    finish();
    // The game activity is resolved by name from Config.MAIN_GAME_CLASS rather than referenced as
    // a class.
    Intent intent = new Intent(this, getClass(Config.MAIN_GAME_CLASS));
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
    }

    public void iAPFreeClick() {
        paymentIAP(Config.PRODUCT_ID_IAP);
    }

    public void iAPSubClick() {
        paymentIAP(Config.PRODUCT_ID_IAP_2);

    }

    public void saleClick() {
        // nextInt(5) yields 0 to 4: 1 buys PRODUCT_ID_IAP_3, 2 buys PRODUCT_ID_IAP_4 and 3 buys
        // PRODUCT_ID_IAP_2, while both 0 and 4 fall to the default PRODUCT_ID_IAP_5, so that id is
        // chosen two times in five.
        switch (new Random().nextInt(5)) {
            case 1:
                paymentIAP(Config.PRODUCT_ID_IAP_3);
                break;
            case 2:
                paymentIAP(Config.PRODUCT_ID_IAP_4);
                break;
            case 3:
                paymentIAP(Config.PRODUCT_ID_IAP_2);
                break;
            default:
                paymentIAP(Config.PRODUCT_ID_IAP_5);
                break;
        }
    }
}
