/*
 * Loads SharedPreferences for shortcut infobar state in the background once the activity is
 * created with native, and drops them when the activity is destroyed. The constructor registers
 * the instance with the callback dispatcher, and isReady stays false until mPreferences is set, so
 * readers must handle the not-ready case.
 */
package com.yandex.browser.infobars.shortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.JobIntentService$CommandProcessor;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.concurrent.Executor;

public final class ShortcutInfoBarPreferences implements ActivityCreateWithNative, ActivityDestroy
{
    public final Activity mActivity;
    public SharedPreferences mPreferences;
    public JobIntentService$CommandProcessor mPreferencesLoadingTask;

    public ShortcutInfoBarPreferences(Activity activity, ActivityCallbackDispatcher callbackDispatcher)
    {
        mActivity = activity;
        callbackDispatcher.addListener(this);
    }

    /**
     * Before the preferences are available it returns Integer.MAX_VALUE rather than 0; once they
     * are ready, a missing key reads as 0.
     */
    public final int getAutoCalledShortcutInfoBarCancelledTimes() {
        if (isReady()) {
            return mPreferences.getInt("KEY_SHORTCUT_INFO_BAR_CANCELLED_TIMES", 0);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public final boolean isReady() {
        return mPreferences != null;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle)
    {
        // The task field stops a second load from starting if the callback comes again while one
        // is still pending.
        if (!isReady() && mPreferencesLoadingTask == null)
        {
            mPreferencesLoadingTask = new JobIntentService$CommandProcessor(this);
            AsyncTask asyncTask = mPreferencesLoadingTask;
            Executor executor = YaExecutor.PARALLEL_EXECUTOR;
            // Runs on the parallel executor, with the application context rather than the activity
            // as its only argument.
            asyncTask.executeOnExecutor(executor, new Context[]{mActivity.getApplicationContext()});
        }
    }

    @Override
    public final void onActivityDestroy()
    {
        // cancel(false) does not interrupt a load that is already running; clearing mPreferences
        // makes isReady return false from then on.
        if (mPreferencesLoadingTask != null) {
            mPreferencesLoadingTask.cancel(false);
        }
        mPreferences = null;
    }
}
