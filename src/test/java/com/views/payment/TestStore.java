/*
 * Replaces the billing service for Robolectric tests. bind() wraps a dynamic proxy of
 * IInAppBillingService in a Binder and registers it as the service returned when the app binds to
 * the store package. It returns the live list of product ids that the proxy records. own() writes
 * a product into the preference key from which the billing library reads its owned-products cache.
 */
package com.views.payment;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.preference.PreferenceManager;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test-only store: bind() lists the products asked for and sells nothing; own() marks a product
 * as owned in the billing library's cache.
 */
public class TestStore {
    static List<String> bind() {
        List<String> asked = new ArrayList<>();
        Object store = Proxy.newProxyInstance(TestStore.class.getClassLoader(), new Class<?>[] {IInAppBillingService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getBuyIntent")) {
                        // The product id is the third argument of getBuyIntent.
                        asked.add((String) args[2]);
                    }
                    // Returns 0 for int methods and null for every other call, so no call ever
                    // yields a buy intent.
                    return method.getReturnType() == int.class ? 0 : null;
                });
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface return the proxy for this descriptor, so the
        // binder is used in-process.
        binder.attachInterface((IInterface) store, "com.android.vending.billing.IInAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "Store"), binder);
        return asked;
    }

    public static void own(String productId) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the cache entry exists before the next activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getPackageName() + "_preferences.products.cache.v2_6", productId + ">>>>>{}").commit();
    }
}
