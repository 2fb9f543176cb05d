/*
 * Drives the game's host activity under Robolectric and checks its ad and payment choices by
 * counting the messages the ad classes log under the AdSDK tag. Each test builds the activity,
 * which registers itself as SDK.listener, then fires engine callbacks through that listener.
 * Before each test the bundled config is loaded as the splash loads it, so the payment-screen test
 * relies on that asset turning payments on. Session timing is set by writing SharedPreferences
 * directly, making the session due or leaving it unset.
 */
package com.belnevio.guko.supersayda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.gamemenu.engine.SDK;
import com.views.payment.Config;
import com.views.payment.CustomShowPay;
import com.views.payment.MySharedPreference;
import com.views.payment.PaymentActivity;
import com.views.payment.TestStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void loadConfigAsTheSplashDoes() {
        CustomShowPay.initParseJsonIAP(app);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private long logged(String call) {
        // Counts exact matches; each message is the ad class's simple name, a space and the call,
        // such as "VAdShow shown", so the two ads are told apart.
        return ShadowLog.getLogsForTag("AdSDK").stream().filter(log -> log.msg.equals(call)).count();
    }

    @Test
    public void registersWithEngineAndForwardsLifecycleToAds() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(game.get(), SDK.listener);
        // setup() has already run start, so after pause, stop and destroy, each lifecycle call
        // should appear exactly once per ad.
        game.pause().stop().destroy();
        for (String call : new String[] {"onStartActivity", "onPauseActivity", "onStopActivity", "onDestroyActivity"}) {
            assertEquals(1, logged("VAdShow " + call));
            assertEquals(1, logged("PAdShow " + call));
        }
    }

    @Test
    public void onlyTheFirstExitRequestShowsVideoUntilNoQuit() {
        start();
        SDK.listener.onExit();
        // Repeated before noQuit, so still only one video is expected.
        SDK.listener.onExit();
        assertEquals(1, logged("VAdShow shown"));
        SDK.listener.noQuit();
        SDK.listener.onExit();
        assertEquals(2, logged("VAdShow shown"));
    }

    @Test
    public void videoRequestShowsVideo() {
        start();
        SDK.listener.onShowVideo();
        assertEquals(1, logged("VAdShow shown"));
    }

    @Test
    public void gameOverOpensPaymentScreenTwoSecondsLaterOnceSessionIsActive() {
        // Saving the current time as the activation time makes the session due, so game over can
        // turn it active.
        MySharedPreference.savingTimeActiveSession(app, System.currentTimeMillis());
        MainActivity game = start();
        SDK.listener.onGameOver();
        // Nothing has started after 1999 ms, and one more millisecond opens the screen, which pins
        // the delay at 2000 ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(game).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        IntentForResult next = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.intent.getIntExtra("type", -1));
        assertEquals(Config.REQUESTCODE, next.requestCode);
    }

    @Test
    public void gameOverShowsAdWhileSessionIsInactive() {
        // With no time saved, the stored time reads Long.MAX_VALUE and the session stays inactive,
        // so an ad is expected instead of the payment screen.
        MainActivity game = start();
        SDK.listener.onGameOver();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(1, logged("VAdShow shown"));
    }

    @Test
    public void paymentResultWithoutComebackShowsVideo() {
        MainActivity game = start();
        // A result carrying comeback true shows no video. A result without the extra counts as no
        // purchase and shows one.
        game.onActivityResult(Config.REQUESTCODE, MainActivity.RESULT_OK, new Intent().putExtra("comeback", true));
        assertEquals(0, logged("VAdShow shown"));
        game.onActivityResult(Config.REQUESTCODE, MainActivity.RESULT_OK, new Intent());
        assertEquals(1, logged("VAdShow shown"));
    }

    @Test
    public void ownedProductSuppressesAdsAndPaymentScreen() {
        // Owning this product through the billing cache should silence every ad path and the
        // payment screen, even with the session due.
        TestStore.own(Config.PRODUCT_ID_IAP_5);
        MySharedPreference.savingTimeActiveSession(app, System.currentTimeMillis());
        MainActivity game = start();
        SDK.listener.onExit();
        SDK.listener.onShowVideo();
        SDK.listener.onGameOver();
        game.onActivityResult(Config.REQUESTCODE, MainActivity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(0, logged("VAdShow shown"));
    }
}
