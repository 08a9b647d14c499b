/*
 * Decides whether the rate-us prompt may be shown and schedules its startup work. The helper
 * registers itself for activity callbacks, and it registers a tab observer on construction. On
 * each native-ready start it queues an idle task built from itself, and on stop it removes that
 * task. canShowRateUs combines a crash flag, trigger restrictions, stored preferences with
 * elapsed-time thresholds, Play Store availability and accessibility state. Every check must pass.
 */
package com.yandex.browser.rating;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.root.StartupIdleTask;
import com.yandex.browser.tabs.TabsEventDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;
import com.yandex.onboarding.TriggerRestrictions;

public final class RateUsCheckHelper implements ActivityCreate, ActivityStartStopWithNative {
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final YandexBrowserMainActivity mContext;
    /**
     * While this flag is true, canShowRateUs returns false before any preference is read.
     */
    public boolean mThereWereCrashedTabs;
    public final StartupIdleTask mInitRateUsTask;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;
    public final Lazy mTriggerRestrictions;

    public RateUsCheckHelper(final YandexBrowserMainActivity context,
            final ActivityIdleTaskScheduler idleTaskScheduler,
            final TabsEventDispatcher tabEventDispatcher,
            final Lazy triggerRestrictions,
            final AccessibilityManagerController accessibilityManagerController,
            final ActivityCallbackDispatcher activityCallbackDispatcher) {
        // Created once, so the same instance is added and removed on each start and stop.
        mInitRateUsTask = new StartupIdleTask(this, 2);
        mContext = context;
        mIdleTaskScheduler = idleTaskScheduler;
        mTriggerRestrictions = triggerRestrictions;
        mAccessibilityManagerController = accessibilityManagerController;
        tabEventDispatcher.addObserver(new RateUsCheckHelper$TabObserver(this));
        activityCallbackDispatcher.addListener(this);
    }

    public final boolean canShowRateUs() {
        boolean canShow = false;
        if (!mThereWereCrashedTabs) {
            final boolean b = ((TriggerRestrictions) mTriggerRestrictions.get()).isActive();
            if (!b && !CommonPreferences.getBoolean("app_rated", false)) {
                final long long1 = CommonPreferences.getLong("crash_time", -1L);
                // A stored value of -1 means no crash was recorded. Otherwise at least seven whole
                // days must have passed: a crash 6.9 days ago gives 6 and blocks.
                if (long1 == -1L || (System.currentTimeMillis() - long1) / 86400000L >= 7L) {

                    // Integer division means the prompt is blocked for the first hour after the
                    // info bar was shown. With the default value the difference is large, so the
                    // check passes.
                    if ((System.currentTimeMillis() - CommonPreferences.getLong("info_bar_display_time", Integer.MAX_VALUE)) / 3600000L != 0L) {

                        final long long2 = CommonPreferences.getLong("time_rate_us_displayed", -1L);
                        // Dividing days by 7 counts whole weeks, so 27 days gives 3 and blocks,
                        // and 28 days gives 4 and passes.
                        if (long2 == -1L || (System.currentTimeMillis() - long2) / 86400000L / 7L >= 4L) {

                            final Context context = mContext;
                            final PackageManager packageManager = context.getPackageManager();
                            try {
                                // Only a missing Play Store package, or a runtime failure of the
                                // lookup, ends the check early with false.
                                packageManager.getPackageInfo("com.android.vending", 0);
                            } catch (RuntimeException | PackageManager.NameNotFoundException ex) {
                                return canShow;
                            }

                            if (PopupTypeRating.GOOGLE_PLAY_INTENT.resolveActivity(context.getPackageManager()) != null) {

                                if (mAccessibilityManagerController.canShowPopup()) {
                                    // While the first-launch preference is true, the prompt needs
                                    // both 10 launches and 7 days since the first launch.
                                    // Otherwise 3 launches suffice. The -1 default for the launch
                                    // count fails both thresholds.
                                    if (CommonPreferences.getBoolean("is_first_launch", true)) {
                                        final int int1 = CommonPreferences.getInt("num_launches", -1);
                                        final long long3 = CommonPreferences.getLong("first_launch_time", -1L);
                                        final long n2 = (System.currentTimeMillis() - long3) / 86400000L;
                                        if (int1 >= 10 && n2 >= 7L) {
                                            canShow = true;
                                        }
                                    } else if (CommonPreferences.getInt("num_launches", -1) >= 3) {
                                        canShow = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return canShow;
    }

    @Override
    public final void onActivityCreate(final Intent intent, final Bundle bundle) {
    }

    @Override
    public final void onActivityStartWithNative() {
        // Queued on each start and removed on stop, so the task can run only while the activity is
        // started.
        mIdleTaskScheduler.addTask(mInitRateUsTask);
    }

    @Override
    public final void onActivityStopWithNative() {
        mIdleTaskScheduler.removeTask(mInitRateUsTask);
    }
}
