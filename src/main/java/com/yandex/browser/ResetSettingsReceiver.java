/*
 * On a broadcast, clears cached and stored settings state: it cancels any pending update runnable,
 * empties an in-memory key-value map, blanks one stored parameter, sets an "is_data_empty" flag,
 * calls GooglePlayReferrerReceiver with the context, nulls both install-referrer values and logs a
 * reporter event.
 */
package com.yandex.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.PackageUtils;
import com.yandex.clid.GooglePlayReferrerReceiver;
import com.yandex.report.ReportManager;

import java.util.Objects;

public class ResetSettingsReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        Runnable runnable = DaggerKt.getSUpdateRunnable();
        // Removing the callback before dropping the reference stops an update already queued on
        // the handler from running after the reset.
        if (runnable != null) {
            DaggerKt.getSHandler().removeCallbacks(runnable);
            DaggerKt.setSUpdateRunnable(null);
        }
        DaggerKt.getSKeyValueMap().clear();
        // Overwrites the entry with an empty string rather than removing it; apply() writes
        // asynchronously.
        DaggerKt.getSContext().getSharedPreferences("permanent_user_settings", 0).edit().putString(DaggerKt.getSFullParamName(), "").apply();
        // Throws NullPointerException when sInstance is null, which would stop the steps below
        // from running.
        Objects.requireNonNull(PackageUtils.sInstance);
        CommonPreferences.setBoolean("is_data_empty", true);
        GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(context);
        DaggerKt.putString("FIRST_INSTALL_REFERRER", (String) null);
        DaggerKt.putString("LAST_INSTALL_REFERRER", (String) null);
        ReportManager.getReporter("main").logEvent("clear saved settings");
    }
}
