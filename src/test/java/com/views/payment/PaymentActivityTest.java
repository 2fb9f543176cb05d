/*
 * Tests the payment screen under Robolectric. Each test opens it with a given type extra, clicks
 * its image buttons and checks one outcome: what the store was asked for, the toast on a failed
 * purchase, or where close leads from the splash (type 0) and from the game (type 1).
 */
package com.views.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belnevio.guko.supersayda.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private PaymentActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    @Test
    public void buttonsAskTheStoreForTheirProducts() {
        // Binds the test store before the activity starts so the billing library connects to it;
        // idling the main looper lets that connection complete.
        List<String> asked = TestStore.bind();
        PaymentActivity payment = open(0);
        ShadowLooper.idleMainLooper();
        payment.btnFree.performClick();
        payment.btnSub.performClick();
        payment.btnSale.performClick();
        // The first two buttons ask for fixed products. The sale button may ask for any of four,
        // so only membership is checked.
        assertEquals(Arrays.asList(Config.PRODUCT_ID_IAP, Config.PRODUCT_ID_IAP_2), asked.subList(0, 2));
        assertTrue(Arrays.asList(Config.PRODUCT_ID_IAP_2, Config.PRODUCT_ID_IAP_3, Config.PRODUCT_ID_IAP_4,
                Config.PRODUCT_ID_IAP_5).contains(asked.get(2)));
    }

    @Test
    public void failedStoreResultShowsBuyError() {
        // A canceled result with a nonzero RESPONSE_CODE should raise the Buy Error toast.
        open(0).onActivityResult(32459, PaymentActivity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeFromSplashOpensGame() {
        PaymentActivity payment = open(0);
        payment.btnClose.performClick();
        assertTrue(payment.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeFromGameReturnsWhetherSomethingWasBought() {
        PaymentActivity payment = open(1);
        payment.btnClose.performClick();
        // The default of true makes this check fail if the extra is missing, so false must
        // actually be sent.
        assertFalse(shadowOf(payment).getResultIntent().getBooleanExtra("comeback", true));

        payment = open(1);
        // Reports a purchase through the billing callback, as the store would after a successful
        // buy.
        payment.billingHandler.onProductPurchased(Config.PRODUCT_ID_IAP, null);
        payment.btnClose.performClick();
        assertTrue(payment.isFinishing());
        assertEquals(PaymentActivity.RESULT_OK, shadowOf(payment).getResultCode());
        assertTrue(shadowOf(payment).getResultIntent().getBooleanExtra("comeback", false));
    }
}
