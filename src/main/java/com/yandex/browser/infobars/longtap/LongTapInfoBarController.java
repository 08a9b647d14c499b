/*
 * Manages the single long-tap search info bar of one tab. The constructor stores its
 * collaborators, builds the search-type helper and registers an observer on the selection
 * controller. cancelInfoBar can log an "outbound tap" event before it delegates to dismissInfoBar.
 * dismissInfoBar runs a fixed teardown: it notifies the bottom-offset controller's dismiss
 * listeners and clears that controller's info bar, resumes notifications for LONGTAP_SHOWN, then
 * dismisses the info bar and drops the reference. Both entry points return at once when
 * mCurrentInfoBar is null.
 */
package com.yandex.browser.infobars.longtap;

import android.app.Activity;

import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.contextsearch.LongTapSearchSelectionController;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.TabInvariantInfo;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.longtap.LongTapSearchConfig;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.reporter.InfoBarReporter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class LongTapInfoBarController implements TabCreateWithWebContents {
    public final ActiveTabHolder mActiveTab;
    public final InfoBarContainerHolder mInfoBarContainerHolder;
    /**
     * Null while no info bar is shown, and that null is what turns both dismissal paths into
     * no-ops.
     */
    public LongTapInfoBar mCurrentInfoBar;
    public final InfoBarReporter mInfoBarReporter;
    public final Optional mNotificationsController;
    public final boolean mIsIncognito;
    public final PreferencesManager mPreferencesManager;
    public final Optional mVerticalOffsetController;
    public final FeaturesCommon mSearchTypeController;
    public final LongTapSearchSelectionController mSearchSelectionController;
    /**
     * Sent as the event data for an outbound tap. A null value is reported as an empty string.
     */
    public String mLastSelection;
    /**
     * Read once, when the controller is created.
     */
    public final boolean mContextSearchSerpEnabled = Features.CONTEXT_SEARCH_SERP.isEnabled();

    // Reports an outbound tap when reason is 0, then dismisses the current info bar.
    public static void cancelInfoBar(LongTapInfoBarController controller, int reason) {
        if (controller.mCurrentInfoBar == null) {
            return;
        }
        if (reason == 0) {
            // Incognito tabs report the literal "incognito" instead of the selection text.
            String selection = controller.mIsIncognito ? "incognito" : controller.mLastSelection;
            HashMap params = new HashMap<>();
            params.put("action", "outbound tap");
            params.put("data", selection == null ? "" : selection);
            ReportManager.getReporter("main").logGrouppedEvent("longtap search", params);
        }
        controller.dismissInfoBar();
    }

    public LongTapInfoBarController(Activity activity, LongTapSearchSelectionController searchSelectionController,
            LongTapSearchConfig searchEngineController, InfoBarContainerHolder infoBarContainerHolder,
            InfoBarReporter infoBarReporter, TabInvariantInfo tabInfo,
            Optional notificationsController, PreferencesManager preferencesManager,
            Optional vertOffsetController, Optional activeTabHolder) {
        mInfoBarContainerHolder = infoBarContainerHolder;
        mInfoBarReporter = infoBarReporter;
        mNotificationsController = notificationsController;
        mIsIncognito = tabInfo.isIncognito;
        mPreferencesManager = preferencesManager;
        mVerticalOffsetController = vertOffsetController;
        mActiveTab = (ActiveTabHolder) activeTabHolder.value;
        mSearchTypeController = new FeaturesCommon(new Storage(this, 10), activity, searchEngineController);
        mSearchSelectionController = searchSelectionController;
        // Id 0 and this controller as owner. Adding it to the selection controller's observer list
        // routes selection events back here.
        LongTapInfoBarController$1 lambda = new LongTapInfoBarController$1(this, 0);
        mSearchSelectionController.observers.addObserver(lambda);
    }

    public final void dismissInfoBar() {
        if (mCurrentInfoBar == null) {
            return;
        }
        // The listeners run before longTapInfoBar is cleared, so they can still read the offset
        // controller's info bar while they run.
        Optional mVerticalOffsetController = this.mVerticalOffsetController;
        if (mVerticalOffsetController.isPresent()) {
            LongTapInfoBarBottomOffsetController controller = (LongTapInfoBarBottomOffsetController) mVerticalOffsetController.get();
            SingleIteratorObserverList listeners = controller.dismissListeners;
            Iterator iterator = listeners.iterator();
            while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
                Function0 listener = (Function0) ((ObserverList$ObserverListIterator) iterator).next();
                listener.invoke();
            }
            controller.longTapInfoBar = null;
        }
        Optional mNotificationsController = this.mNotificationsController;
        // Notifications are resumed before the info bar itself is dismissed.
        if (mNotificationsController.isPresent()) {
            NotificationsController controller2 = (NotificationsController) mNotificationsController.get();
            controller2.resume(YandexEnvironmentOptions.LONGTAP_SHOWN);
        }
        LongTapInfoBar mCurrentInfoBar = this.mCurrentInfoBar;
        mCurrentInfoBar.dismissJavaOnlyInfoBar();
        // Clearing the reference after dismissal makes a repeated dismissInfoBar or cancelInfoBar
        // call do nothing.
        this.mCurrentInfoBar = null;
    }

    @Override
    public final void onTabCreateWithWebContents() {
    }
}
