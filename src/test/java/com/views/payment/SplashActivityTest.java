/*
 * Tests the launcher splash. It must show its image and seed the session state on first run. On
 * tap it must finish and open either the payment screen or the game, depending on the session
 * time, the config and any owned product. Each launch starts from the manifest's launcher intent,
 * and the tests pick the branch by setting the stored session time and the ConfigInApp fields
 * directly.
 */
package com.views.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.belnevio.guko.supersayda.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final String game = MainActivity.class.getName();

    /** Starts the manifest's launcher, as the app starts. */
    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Taps the splash image and returns the screen that it opens. */
    private Intent tap(SplashActivity splash) {
        splash.bgSplash.performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchShowsImageAndStoresSessionOnFirstRunOnly() {
        long before = System.currentTimeMillis();
        assertNotNull(launch().bgSplash.getBackground());
        long after = System.currentTimeMillis();
        assertTrue(MySharedPreference.checkKeyValue(app, MySharedPreference.ITEM_COUNT_SESSION_SESSION));
        assertFalse(MySharedPreference.restoringIsActiveSession(app));
        long time = MySharedPreference.restoringTimeActiveSession(app);
        // The first run stores now plus 60000 ms, one minute; the check brackets it with
        // timestamps taken around the launch.
        assertTrue(time >= before + 60_000 && time <= after + 60_000);

        // A time saved here survives a second launch, so seeding does not overwrite an existing
        // value.
        MySharedPreference.savingTimeActiveSession(app, 42);
        launch();
        assertEquals(42, MySharedPreference.restoringTimeActiveSession(app));
    }

    @Test
    public void tapOpensPaymentScreenOnlyOnceTheSessionTimeIsReached() {
        // Right after the first run the activation time is a minute ahead, so the tap goes to the
        // game and the session stays inactive.
        assertEquals(game, tap(launch()).getComponent().getClassName());
        assertFalse(MySharedPreference.restoringIsActiveSession(app));

        // Setting the time to now makes the session due, so the tap activates it and opens payment
        // with type 0.
        MySharedPreference.savingTimeActiveSession(app, System.currentTimeMillis());
        Intent next = tap(launch());
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(MySharedPreference.restoringIsActiveSession(app));
    }

    @Test
    public void tapOpensGameWhenPaymentsOffSplashOffOrProductOwned() {
        MySharedPreference.savingTimeActiveSession(app, System.currentTimeMillis());
        SplashActivity splash = launch();
        // Changed after launch, so the tap must read the singleton's current values at click time.
        ConfigInApp.getInstance().ispayment = false;
        assertEquals(game, tap(splash).getComponent().getClassName());

        splash = launch();
        ConfigInApp.getInstance().configSplashInApp.isActive = false;
        assertEquals(game, tap(splash).getComponent().getClassName());

        TestStore.own(Config.PRODUCT_ID_IAP_4);
        assertEquals(game, tap(launch()).getComponent().getClassName());
    }
}
