/*
 * Sends onboarding popup analytics events to the "main" reporter. Each method gets a builder from
 * a helper that seeds the event name and an "id" parameter holding the popup id, then adds its own
 * parameters and sends the event at once. Only logWelcomeShown needs an instance, because it reads
 * the activator's state.
 */
package com.yandex.browser.onboarding;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.ReportManager;

import java.util.List;

public final class PopupReportManager {
    public final Activator activator;

    public PopupReportManager(Activator activator) {
        this.activator = activator;
    }

    public static void logPopupQueueRestrictionsChanged(String str, String str2, List list) {
        ReportEventBuilder newSyncManager = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "popup queue restrictions changed", "id", str);
        newSyncManager.addParameter("source", str2);
        newSyncManager.addParameter("restrictions", list);
        newSyncManager.send();
    }

    public static void logPopupSkippedInQueue(int i, String str) {
        ReportEventBuilder newSyncManager = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "popup skipped in queue", "id", str);
        String reason;
        // Reason code 1 maps to "cannot be shown" and 2 maps to "delay"; any other value ends the
        // call with an exception, so no event is sent.
        if (i != 1) {
            // Only the two known skip reasons are valid.
            if (i != 2) {
                throw null;
            }
            reason = "delay";
        } else {
            reason = "cannot be shown";
        }
        newSyncManager.addParameter("reason", reason);
        newSyncManager.send();
    }

    public static void logWelcomeDismissed(int i, String str, String str2, String str3) {
        ReportEventBuilder newSyncManager = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "welcome dismissed", "id", str);
        newSyncManager.addParameter("action", str2);
        newSyncManager.addParameter("source", str3);
        // This overload takes the value first and the key second.
        newSyncManager.addParameter(i, "counter");
        newSyncManager.send();
    }

    public final void logWelcomeShown(int i, String str, String str2) {
        ReportEventBuilder newSyncManager = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "welcome shown", "id", str);
        newSyncManager.addParameter("source", str2);
        newSyncManager.addParameter(i, "counter");
        // Reports whether the activator is active at the moment the event is logged.
        newSyncManager.addParameter("morda", this.activator.isActive());
        newSyncManager.send();
    }
}
