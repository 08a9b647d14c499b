/*
 * Chooses which deferred popup, if any, to show at startup and reports the outcome to its
 * listeners. The constructor leaves the pending list empty in several cases: popups are disabled
 * by the helper, by a command-line switch, by the onboarding feature or by a preference, or the
 * activity was not started with the MAIN action. An empty list is reported as rejected at once.
 * After deferred start, each pending popup gets a status callback. updateShownPopups then walks
 * the list in priority order, or waits for the delay listener while an external delay is active.
 * Both showing a popup and running out of candidates set mIsPopupSelected.
 */
package com.yandex.browser.popup;

import android.text.TextUtils;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.popup.div.DivPopupDisablePopupsChangeListener;
import com.yandex.browser.popup.interactions.UIInteractions;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeAdapterImpl$2;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.CommandLine;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.onboarding.DisablePopupsHelper;
import ru.yandex.searchplugin.popup.YandexSearchShowPopupUiSynchronizer$provideShowPopupLifecycleObservable$1;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class DeferredShowPopupManager implements DeferredActivityStart, ActivityDestroy {
    public final ShowPopupManager mShowManager;
    public final DivPopupDisablePopupsChangeListener mDisablePopupsChangeListener;
    public final DisablePopupsHelper mDisablePopupsHelper;
    public final PopupDelayController mPopupDelayController;
    /**
     * Candidates in priority order. This is either an empty list, a read-only view of the
     * configured popups, or a mutable copy with the previously shown popup moved to the front.
     */
    public final List mPendingToBeShown;
    public final ObserverList mListeners;
    public final UIInteractions mUiInteractions;
    public final DeferredShowPopupManagerFinishDelayListener mFinishDelayListener;
    public final PhoneRootLayoutEdge2EdgeAdapterImpl$2 mNtpStateListener;
    /**
     * Becomes true once a popup is shown or all candidates are rejected.
     */
    public boolean mIsPopupSelected;
    /**
     * Becomes true only when a popup was actually shown.
     */
    public boolean mPopupWasShown;
    public final TabPageFacade mTabPageFacade;

    public DeferredShowPopupManager(YandexBrowserMainActivity yandexBrowserMainActivity, ShowPopupManager showPopupManager, ExoDownloaderFactory exoDownloaderFactory, UIInteractions uIInteractions, PopupDelayController popupDelayController, ConfigSaver configSaver, SearchAppTabPageFacade searchAppTabPageFacade, DisablePopupsHelper disablePopupsHelper, ActivityCallbackDispatcher activityCallbackDispatcher) {
        List list;
        boolean hasSwitch = CommandLine.sInstance.hasSwitch("disable-popups");
        GlobalEnvironment.sPopupState.getClass();
        boolean isEnabled = Features.FEATURES_ONBOARDING.isEnabled();
        this.mFinishDelayListener = new DeferredShowPopupManagerFinishDelayListener(this);
        this.mNtpStateListener = new PhoneRootLayoutEdge2EdgeAdapterImpl$2(this, 1);
        this.mDisablePopupsChangeListener = new DivPopupDisablePopupsChangeListener(this, 2);
        this.mListeners = new ObserverList();
        this.mIsPopupSelected = false;
        this.mPopupWasShown = false;
        this.mShowManager = showPopupManager;
        this.mUiInteractions = uIInteractions;
        this.mPopupDelayController = popupDelayController;
        this.mTabPageFacade = searchAppTabPageFacade;
        this.mDisablePopupsHelper = disablePopupsHelper;
        // Any one of these conditions yields no candidates; the intent action is checked only
        // after a non-null intent has been confirmed.
        if (this.mDisablePopupsHelper._isDisabled || hasSwitch || isEnabled || !CommonPreferences.getBoolean("welcome_popups_enabled", true) || yandexBrowserMainActivity.getIntent() == null || !"android.intent.action.MAIN".equals(yandexBrowserMainActivity.getIntent().getAction())) {
            list = Collections.EMPTY_LIST;
        } else {
            // Candidates are read from the injected object's cacheDataSourceFactory field, which
            // must hold a List of DeferredShowPopup.
            List<DeferredShowPopup> popups = (List) exoDownloaderFactory.cacheDataSourceFactory;
            list = popups;
            if (!popups.isEmpty()) {
                DeferredShowPopup deferredShowPopup = null;
                String stringImpl = CommonPreferences.getStringImpl("any_popup_shown_previous_start", (String) null);
                // The stored identifier is cleared as soon as it is read, so it affects only this
                // start.
                CommonPreferences.setString("any_popup_shown_previous_start", (String) null);
                // With no identifier recorded, all candidates are used in their given order.
                if (TextUtils.isEmpty(stringImpl)) {
                    list = Collections.unmodifiableList(popups);
                } else {
                    // Picks the first candidate whose identifier equals the stored one.
                    for (DeferredShowPopup candidate : popups) {
                        if (candidate.getIdentifier().equals(stringImpl)) {
                            deferredShowPopup = candidate;
                            break;
                        }
                    }
                    // With a stored identifier, the list is rebuilt from the executor field's
                    // list, and the matched popup, if found, is inserted at index 0. For example,
                    // candidates [A, B], executor list [C] and stored "B" give [B, C]; stored "Z"
                    // gives [C].
                    ArrayList arrayList = new ArrayList((List) exoDownloaderFactory.executor);
                    list = arrayList;
                    if (deferredShowPopup != null) {
                        arrayList.add(0, deferredShowPopup);
                        list = arrayList;
                    }
                }
            }
        }
        this.mPendingToBeShown = list;
        // The listener is added before the empty check, so it also receives the onPopupsRejected
        // call just below.
        this.mListeners.addObserver(new YandexSearchShowPopupUiSynchronizer$provideShowPopupLifecycleObservable$1(this, configSaver));
        if (this.mPendingToBeShown.isEmpty()) {
            onPopupsRejected();
        }
        // Registers for activity callbacks so that onActivityDestroy is delivered.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Hides every pending popup with the given reason, then removes each popup's status callback,
     * and only then notifies listeners that the popups were cancelled.
     */
    public final void cancelAllPopups(String str) {
        List list = this.mPendingToBeShown;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((DeferredShowPopup) it.next()).hide(str);
        }
        Iterator pendingIterator = list.iterator();
        while (pendingIterator.hasNext()) {
            ((DeferredShowPopup) pendingIterator.next()).removeStatusCallback();
        }
        Iterator listenerIterator = this.mListeners.iterator();
        while (((ObserverList$ObserverListIterator) listenerIterator).hasNext()) {
            ((DeferredShowPopupListener) listenerIterator.next()).onPopupsCancelled();
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Removes the disable-popups observer that updateShownPopups adds when a popup is shown.
        this.mDisablePopupsHelper.removeObserver(this.mDisablePopupsChangeListener);
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        // Starts observing UI interactions, and gives every pending popup a sticky status callback
        // bound to this manager.
        this.mUiInteractions.addObserver(new DeferredShowPopupManager$UiInteractionObserver(this, 0));
        for (DeferredShowPopup deferredShowPopup : (List<DeferredShowPopup>) this.mPendingToBeShown) {
            deferredShowPopup.setStickyStatusCallback(new DeferredShowPopupManager$StatusCallback(this));
        }
    }

    /**
     * Ends selection without showing anything; mPopupWasShown keeps its current value.
     */
    public final void onPopupsRejected() {
        this.mIsPopupSelected = true;
        Iterator it = this.mListeners.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            ((DeferredShowPopupListener) it.next()).onPopupsRejected();
        }
    }

    public final void updateShownPopups() {
        DeferredShowPopup deferredShowPopup;
        PopupDelayController popupDelayController = this.mPopupDelayController;
        // While an external delay is active, no candidate is evaluated; only the finish-delay
        // listener is registered, in the else branch.
        if (!popupDelayController.mHasExternalDelay) {
            popupDelayController.mFirstScreenEndingController.getClass();
            Iterator it = this.mPendingToBeShown.iterator();
            // Walks candidates in order. Status 1 selects the popup, status 0 ends the walk with
            // no selection and no rejection, and any other status moves on to the next candidate.
            // For example, statuses [2, 1] select the second; [2, 0, 1] select none; [2, 2]
            // exhaust the list and report rejection.
            while (true) {
                if (!it.hasNext()) {
                    onPopupsRejected();
                    deferredShowPopup = null;
                    break;
                }
                deferredShowPopup = (DeferredShowPopup) it.next();
                int currentStatus = deferredShowPopup.getCurrentStatus();
                if (currentStatus == 1) {
                    break;
                } else if (currentStatus == 0) {
                    deferredShowPopup = null;
                    break;
                }
            }
            if (deferredShowPopup == null) {
                return;
            } else if (this.mShowManager.showIfHasNotInteractionWithUi(deferredShowPopup)) {
                // After a successful show, a dismiss listener is attached and NTP state and
                // disable-popups changes start being observed. Both flags are set, listeners
                // receive the identifier, and every pending popup's status callback is removed.
                deferredShowPopup.addOnDismissListener(new PopupWindow$2$$ExternalSyntheticLambda0(28, this, deferredShowPopup));
                String identifier = deferredShowPopup.getIdentifier();
                this.mTabPageFacade.addNtpStateListener(this.mNtpStateListener);
                this.mDisablePopupsHelper.observers.addObserver(this.mDisablePopupsChangeListener);
                this.mIsPopupSelected = true;
                this.mPopupWasShown = true;
                Iterator listenerIterator = this.mListeners.iterator();
                while (((ObserverList$ObserverListIterator) listenerIterator).hasNext()) {
                    ((DeferredShowPopupListener) listenerIterator.next()).onPopupShown(identifier);
                }
                Iterator pendingIterator = this.mPendingToBeShown.iterator();
                while (pendingIterator.hasNext()) {
                    ((DeferredShowPopup) pendingIterator.next()).removeStatusCallback();
                }
                return;
            } else {
                return;
            }
        } else {
            DeferredShowPopupManagerFinishDelayListener deferredShowPopupManagerFinishDelayListener = this.mFinishDelayListener;
            // This only registers the listener; the list is not evaluated on this call.
            popupDelayController.mListeners.addObserver(deferredShowPopupManagerFinishDelayListener);
            return;
        }
    }
}
