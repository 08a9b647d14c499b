/*
 * Runs when its broadcast arrives with a non-null intent. It logs this receiver's launch through
 * the shared launch reporter, stores 3 under the "password_manager_icon_state" preference, shows
 * the shortcut-added toast and reports a "success" create result.
 */
package com.yandex.browser.passman.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.report.reporter.PassmanShortcutReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.ui.AppToaster;
import com.yandex.yazeka.R;

public class PassmanShortcutCreateReceiver extends BroadcastReceiver {

    /**
     * Takes the shared SearchAppLaunchReporter instance once, so every onReceive call on this
     * receiver uses the same reporter.
     */
    public PassmanShortcutCreateReceiver() {
        SlabHooks.get();
        SearchAppLaunchReporter searchAppLaunchReporter = SearchAppLaunchReporter.INSTANCE;
        mLaunchReporter = searchAppLaunchReporter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // A null intent returns before the launch log, the preference write, the toast and the
        // report. The components-usage call above still runs in that case.
        if (intent == null) {
            return;
        }
        mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context,
                "com.yandex.browser.passman.shortcut.PassmanShortcutCreateReceiver");
        MainRoot root = MainRoot.INSTANCE;
        AppToaster toaster = ((Yatagan$YazekaAppMainApplicationComponent) root.getComponent()).cacheAppToaster();
        ((Yatagan$YazekaAppMainApplicationComponent) root.getComponent()).cachePassmanShortcutReporter();
        CommonPreferences.setInt(3, "password_manager_icon_state");
        toaster.showShortToast(R.string.bro_passman_shortcut_added_toast);
        // The result is reported as "success" on every non-null intent, because nothing in this
        // method checks whether the preceding steps worked.
        PassmanShortcutReporter.reportShortcutCreateResult("success");
    }

    public final SearchAppLaunchReporter mLaunchReporter;
}
