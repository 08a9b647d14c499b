package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The big widget's own preferences: its state, the current page of each bar and the disclaimer
 * flags. One instance per process, bound to the application context.
 */
public final class BigWidgetPreferences {
    private static volatile BigWidgetPreferences sInstance;

    public final SharedPreferences mPreferences;
    public final Context mContext;

    private BigWidgetPreferences(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("big_widget_preferences", Context.MODE_PRIVATE);
    }

    public static BigWidgetPreferences getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BigWidgetPreferences.class) {
                if (sInstance == null) {
                    sInstance = new BigWidgetPreferences(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /** The state WidgetDataCollector stored last; 0 (data still loading) before any. */
    public int getWidgetState() {
        return mPreferences.getInt("_widget_state", 0);
    }

    public void setBarCurrentPage(int barNumber, int page) {
        mPreferences.edit().putInt("bar-current-page-" + barNumber, page).apply();
    }

    public void skipAllDisclaimers() {
        mPreferences.edit()
                .putBoolean("should_skip_battery_disclaimer", true)
                .putBoolean("should_skip_migration_helper", true)
                .apply();
    }
}
