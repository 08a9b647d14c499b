/*
 * Reports where a shortcut was created. Each incoming intent's action is compared with six
 * shortcut actions, and a match becomes a numeric source code passed to
 * ShortcutReporter.reportShortcutCreated. Before the comparison, the receiver logs the launch
 * through the shared SearchAppLaunchReporter and has the application component cache the shortcut
 * reporter.
 */
package com.yandex.browser.shortcuts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.report.reporter.ShortcutReporter;
import com.yandex.browser.root.MainRoot;

public class ShortcutCreateReceiver extends BroadcastReceiver {
    public final SearchAppLaunchReporter mLaunchReporter;

    public ShortcutCreateReceiver() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // A null intent is ignored completely, so no launch status is logged either.
        if (intent != null) {
            this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context, "com.yandex.browser.shortcuts.ShortcutCreateReceiver");
            String action = intent.getAction();
            ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheShortcutReporter();
            // An action matching none of the six strings is still logged and still triggers
            // caching, but reports nothing. For example, SHORTCUT_CREATED_A2HS reports 10.
            if ("com.yandex.browser.shortcuts.SHORTCUT_CREATED_MENU".equals(action)) {
                ShortcutReporter.reportShortcutCreated(4);
            } else if ("com.yandex.browser.shortcuts.SHORTCUT_CREATED_TOPSITES".equals(action)) {
                ShortcutReporter.reportShortcutCreated(5);
            } else if ("com.yandex.browser.shortcuts.SHORTCUT_CREATED_A2HS".equals(action)) {
                ShortcutReporter.reportShortcutCreated(10);
            } else if ("com.yandex.browser.shortcuts.SHORTCUT_CREATED_AUTO_TURBOAPP".equals(action)) {
                ShortcutReporter.reportShortcutCreated(11);
            } else if ("com.yandex.browser.shortcuts.SHORTCUT_SEARCH".equals(action)) {
                ShortcutReporter.reportShortcutCreated(12);
            } else if ("com.yandex.browser.shortcuts.SHORTCUT_CREATED_ADD_ACTIVITY".equals(action)) {
                ShortcutReporter.reportShortcutCreated(13);
            }
        }
    }
}
