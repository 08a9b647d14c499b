package com.yandex.browser.dashboard.dashboardservice;

import android.content.Context;
import android.content.SharedPreferences;

/** The dashboard's own preferences file, the one the recovery whitelist keeps. */
public final class DashboardPreferences {
    private DashboardPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("dashboard_prefs", Context.MODE_PRIVATE);
    }
}
