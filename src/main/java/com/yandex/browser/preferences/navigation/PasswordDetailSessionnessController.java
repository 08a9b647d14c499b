/*
 * Records when a password detail activity stops, for session tracking. On each stop it clears
 * mSessionnessHandled and saves the current epoch milliseconds and the device time zone ID to
 * common preferences. The constructor registers it with the activity callback dispatcher, and the
 * start callback does nothing.
 */
package com.yandex.browser.preferences.navigation;

import android.app.Activity;

import com.yandex.browser.activator.sessionness.SessionnessEndHelper;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import java.util.Calendar;

public final class PasswordDetailSessionnessController implements ActivityStartStopWithNative {
    public final Activity mActivity;
    public boolean mSessionnessHandled;
    public final SessionnessEndHelper mSessionnessEndHelper;

    public PasswordDetailSessionnessController(PassmanBaseActivity activity, ActivityCallbackDispatcher dispatcher, SessionnessEndHelper sessionnessEndHelper) {
        this.mActivity = activity;
        this.mSessionnessEndHelper = sessionnessEndHelper;
        dispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStartWithNative() {
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStopWithNative() {
        this.mSessionnessHandled = false;
        // The zone ID, such as "Europe/Berlin", is saved beside the epoch milliseconds so the
        // local time of the stop can be rebuilt later.
        Calendar now = Calendar.getInstance();
        CommonPreferences.setLong(now.getTimeInMillis(), "session_end_time");
        CommonPreferences.setString("session_end_time_time_zone", now.getTimeZone().getID());
    }
}
