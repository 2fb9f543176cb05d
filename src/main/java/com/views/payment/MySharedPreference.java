/*
 * Reads and writes the payment session state in a private SharedPreferences file: whether the
 * session is active, a count, and the time at which it may become active. Each save uses apply(),
 * which updates the in-memory values at once and writes to disk asynchronously.
 */
package com.views.payment;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {
    private static final String PREF_NAME = "payment_session";

    public static final String ITEM_IS_ACTIVE_SESSION = "is_active_session";
    public static final String ITEM_COUNT_SESSION_SESSION = "count_session";
    public static final String ITEM_TIME_ACTIVE_SESSION = "time_active_session";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reports whether the key is present, not its value; the splash tests use it to see whether
     * the count was ever stored.
     */
    public static boolean checkKeyValue(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void saveIsActiveSession(Context context, boolean isActive) {
        getPreferences(context).edit().putBoolean(ITEM_IS_ACTIVE_SESSION, isActive).apply();
    }

    public static boolean restoringIsActiveSession(Context context) {
        return getPreferences(context).getBoolean(ITEM_IS_ACTIVE_SESSION, false);
    }

    public static void savingCountSessionShow(Context context, int count) {
        getPreferences(context).edit().putInt(ITEM_COUNT_SESSION_SESSION, count).apply();
    }

    public static void savingTimeActiveSession(Context context, long time) {
        getPreferences(context).edit().putLong(ITEM_TIME_ACTIVE_SESSION, time).apply();
    }

    public static long restoringTimeActiveSession(Context context) {
        // Returns Long.MAX_VALUE when unset, so a comparison against the current time stays false
        // until a time is saved.
        return getPreferences(context).getLong(ITEM_TIME_ACTIVE_SESSION, Long.MAX_VALUE);
    }
}
