/*
 * Sends password-manager analytics events to the reporter named "main", mostly as an event name
 * plus a map of string parameters. The static methods need no instance state. The instance methods
 * read the current tab through the injected active-tab provider, which can be absent, to attach a
 * tab id or a session id. The unlock-dialog methods turn an int code into a type string: 1 is
 * "password" and 2 is "touchid".
 */
package com.yandex.browser.report;

import J.N;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl;
import com.yandex.browser.passman.unlock.UnlockActionKeeper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.ActiveTabProvider;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ChromiumTabBridge;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

import org.chromium.content_public.browser.WebContents;

public final class PassmanReportManager {
    public final PassmanActiveTabProviderImpl mActiveTabProvider;
    public final UnlockActionKeeper mUnlockActionKeeper;

    public PassmanReportManager(PassmanActiveTabProviderImpl passmanActiveTabProviderImpl, UnlockActionKeeper unlockActionKeeper) {
        this.mActiveTabProvider = passmanActiveTabProviderImpl;
        this.mUnlockActionKeeper = unlockActionKeeper;
    }

    /**
     * Each optional parameter is added only when non-null. For example, bool false adds
     * search=false, while null leaves search out of the event.
     */
    public static void logAccessorySheetEvent(String str, String type, Boolean bool) {
        ReportEventBuilder reportEventBuilder = new ReportEventBuilder(ReportManager.getReporter("main"), str);
        if (type != null) {
            reportEventBuilder.addParameter("type", type);
        }
        if (bool != null) {
            reportEventBuilder.addParameter("search", bool.booleanValue());
        }
        reportEventBuilder.send();
    }

    public static void logEncryptionMode(String str) {
        ReportManager.getReporter("main").logEvent("settings passman encrypt password", "mode", str);
    }

    public static void logResetMasterPasswordProofFailed(String str) {
        ReportEventBuilder reportEventBuilder = new ReportEventBuilder(ReportManager.getReporter("main"), "passman reset master password proof fail");
        reportEventBuilder.addParameter("approve by", str);
        reportEventBuilder.send();
    }

    /**
     * Only codes 1 and 2 send an event, with type "password" or "touchid". Any other code sends
     * nothing.
     */
    public static void logUnlockDialogAction(int i, String action) {
        if (i == 1) {
            ReportManager.getReporter("main").logEvent("passman action", CachePolicy$EnumUnboxingLocalUtility.m("action", action, "type", "password"));
        } else if (i == 2) {
            ReportManager.getReporter("main").logEvent("passman action", CachePolicy$EnumUnboxingLocalUtility.m("action", action, "type", "touchid"));
        }
    }

    /**
     * Falls back to the empty string when the provider is absent, when there is no current tab, or
     * when the tab's reporting id is null. A missing provider becomes Optional.Empty, whose value
     * is null, so it also ends up as "".
     */
    public final String getTabId() {
        ActiveTabProvider activeTabProvider = (ActiveTabProvider) this.mActiveTabProvider.mActiveTabProvider.value;
        Optional optional;
        if (activeTabProvider != null) {
            ChromiumTab currentTab = activeTabProvider.getCurrentTab();
            optional = new Optional(currentTab == null ? "" : currentTab.getTabIdForReporting());
        } else {
            optional = Optional.Empty;
        }
        Object tabId = optional.value;
        return (String) (tabId != null ? tabId : "");
    }

    /**
     * The action parameter is always sent. "unique session id" is added only when there is a
     * current tab whose web contents exist and are not destroyed, and the native call on them
     * returns non-null.
     */
    public final void logPasswordGeneratorEvent(String action) {
        ReportEventBuilder newSyncManager = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "passman generate password", "action", action);
        ActiveTabProvider activeTabProvider = (ActiveTabProvider) this.mActiveTabProvider.mActiveTabProvider.value;
        Optional optional = Optional.Empty;
        if (activeTabProvider != null) {
            ChromiumTab currentTab = activeTabProvider.getCurrentTab();
            if (currentTab != null) {
                optional = new Optional(currentTab);
            }
        }
        ChromiumTabBridge tab = (ChromiumTabBridge) optional.value;
        String str = null;
        if (tab != null) {
            WebContents webContents = ((ChromiumTab) tab).getWebContents();
            // Web contents are checked for null and destruction before they are passed to the
            // native call.
            if (webContents != null && !webContents.isDestroyed()) {
                str = (String) N.MElOsKWF(webContents);
            }
        }
        if (str != null) {
            newSyncManager.addParameter("unique session id", str);
        }
        newSyncManager.send();
    }

    /**
     * Delegates to the string overload, so both codes share the same "passman shown" event.
     * Unknown codes return without logging.
     */
    public final void logUnlockDialogShown(int i, String str) {
        if (i != 1) {
            if (i == 2) {
                logUnlockDialogShown("touchid", str);
                return;
            }
            return;
        }
        logUnlockDialogShown("password", str);
    }

    public final void logUnlockDialogShown(String str, String str2) {
        // The map holds source and type from the arguments. The tab id is added under "tid" and is
        // "" when no tab is available.
        HashMap m = CachePolicy$EnumUnboxingLocalUtility.m("source", str2, "type", str);
        m.put("tid", getTabId());
        ReportManager.getReporter("main").logEvent("passman shown", m);
    }
}
