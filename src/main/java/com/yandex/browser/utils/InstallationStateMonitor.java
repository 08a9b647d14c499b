/*
 * Answers first-start questions from two values in common preferences: the installation state type
 * and a start counter. Both methods need mContext to be set. Without it they report an assertion
 * and return false or 0.
 */
package com.yandex.browser.utils;

import android.app.Application;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import yads.Assertions$$ExternalSyntheticLambda0;

public final class InstallationStateMonitor {
    public Application mContext;

    public InstallationStateMonitor() {
        super();
    }

    public final boolean isFirstStart() {
        boolean firstStart = false;
        if (this.mContext == null) {
            Assertions$$ExternalSyntheticLambda0.m$2("Monitor not initialized");
            return false;
        }
        // A first start needs state type 0 and a counter of exactly 1. For example, type 0 with a
        // count of 2 gives false.
        if (CommonPreferences.getInt("installation_state.type", 0) == 0 && getStartCountFromLastCheckPoint() == 1) {
            firstStart = true;
        }
        return firstStart;
    }

    public final int getStartCountFromLastCheckPoint() {
        if (this.mContext == null) {
            Assertions$$ExternalSyntheticLambda0.m$2("Monitor not initialized");
            return 0;
        }
        // A counter that was never stored reads as 0.
        return CommonPreferences.getInt("installation_state.start_counter", 0);
    }
}
