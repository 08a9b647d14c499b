package com.yandex.browser.startup;

import android.content.SharedPreferences;

import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl;
import com.yandex.browser.appsflyer.AppsFlyerEventReporter;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;

/**
 * Sends the AppsFlyer search events for BarrierHolder's report helper.
 * Moved out of PassportUidProviderIdleTask (kind 10).
 */
public final class BarrierHolder$AppsFlyerSearchIdleTask extends IdleTask {
    public final BarrierHolder target;

    public BarrierHolder$AppsFlyerSearchIdleTask(BarrierHolder target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object reportHelper = ((com.yandex.yatagan.Optional) ((BarrierHolder) this.target).callback).value;
        if (reportHelper != null) {
            AppsFlyerEventReporter appsFlyerEventReporter = ((AppsFlyerEventReportHelperImpl) reportHelper).appsFlyerEventReporter;
            // The first-search event is sent only once, guarded by a preference flag.
            if (!CommonPreferences.getBoolean("first_search_reported_to_appsflyer", false)) {
                appsFlyerEventReporter.logEvent("first_search", null);
                CommonPreferences.setBoolean("first_search_reported_to_appsflyer", true);
            }
            if (!CommonPreferences.getBoolean("second_search_day_reported_to_appsflyer", false)) {
                long lastSearchDay = CommonPreferences.getLong("last_search_date_for_apps_flyer", 0L);
                long today = System.currentTimeMillis() / 86400000L;
                // Gaps are counted in whole days. If the last day is 100, today 105 sends
                // the event once, but today 109 (gap 9) only moves the stored day to 109.
                // The same day sends nothing.
                if (today - lastSearchDay > 7L) {
                    CommonPreferences.setLong(today, "last_search_date_for_apps_flyer");
                } else if (today != lastSearchDay) {
                    appsFlyerEventReporter.logEvent("second_search_day_in_week", null);
                    SharedPreferences.Editor editor = CommonPreferences.edit();
                    editor.putBoolean("second_search_day_reported_to_appsflyer", true);
                    editor.remove("last_search_date_for_apps_flyer");
                    editor.apply();
                }
            }
            // The plain search event is sent on every run.
            appsFlyerEventReporter.logEvent("search", null);
        }
        return;
    }
}
