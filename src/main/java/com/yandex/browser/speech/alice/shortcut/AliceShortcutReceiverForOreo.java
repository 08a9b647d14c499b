/*
 * Broadcast receiver that marks app components as used on every broadcast and records its own
 * launch status for each non-null intent. Only the shortcut-created action does more: it logs a
 * "created" event to the main reporter and saves the icon owner package. That package goes into
 * the Alice icon preferences under the key supplied by the component's current shortcut.
 */
package com.yandex.browser.speech.alice.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galraro.slab.SlabHooks;
import com.yandex.alice.icon.AliceIconComponent;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

public class AliceShortcutReceiverForOreo extends BroadcastReceiver {

    /** The launch reporter */
    public final SearchAppLaunchReporter mLaunchReporter;

    /**
     * Create a new Alice shortcut receiver.
     */
    public AliceShortcutReceiverForOreo() {
        SlabHooks.get();
        mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The components-used mark is set before the null check, so even a null intent counts.
        ComponentsUsage.setComponentsUsed();
        if (intent != null) {
            // The status is logged under this receiver's full class name.
            mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context,
                    "com.yandex.browser.speech.alice.shortcut.AliceShortcutReceiverForOreo");
            // Any other action stops after the status log.
            if ("com.yandex.browser.speech.alice.shortcut.SHORTCUT_CREATED".equals(intent.getAction())) {
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("alice shortcut create from settings", "status", "created");
                AliceIconComponent aliceIconPreferences = AliceIconComponent.getInstance(context);
                // The owner package and its preference key both come from the Alice icon component
                // for this context.
                aliceIconPreferences.preferences
                        .saveIconOwnerPackage(aliceIconPreferences.getShortcut().getOwnerPackagePrefKey(),
                                aliceIconPreferences.ownerPackage);
            }
        }
    }
}
