/*
 * Tracks whether the active tab shows the browser extensions tune URL and notifies observers only
 * when that answer flips. The last answer lives in wasInExtensionsTab, which the constructor
 * seeds. A StateTracker is built lazily on the first addObserver call. Its tab-activation,
 * activation-finish and deactivation-finish callbacks recompute the answer, compare it with the
 * stored one, store the new value and call onStateChanged on every observer.
 */
package com.yandex.browser.tabs.extensions;

import androidx.annotation.NonNull;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.base.lazy.StandaloneLazyProvider;

import java.util.function.Supplier;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import javax.inject.Provider;

public final class ExtensionsTabStateHelper implements Observable<ExtensionsTabStateHelper.Observer> {
    public final Provider<ActiveTabHolder> activeTab;
    public final Provider<Activator> activator;
    public final Provider<?> tabNavigationEvents;
    public final SingleIteratorObserverList<Observer> observerList = new SingleIteratorObserverList<>();
    public final StandaloneLazyProvider lazyStateTracker;
    /**
     * Holds the last computed answer. Only the constructor and checkStateChanged write it.
     */
    public boolean wasInExtensionsTab;

    public interface Observer {
        void onStateChanged();
    }

    public ExtensionsTabStateHelper(
            Provider<ActiveTabHolder> activeTab,
            Provider<Activator> activator,
            Provider<?> tabNavigationEvents) {
        this.activeTab = activeTab;
        this.activator = activator;
        this.tabNavigationEvents = tabNavigationEvents;
        // Defers building the StateTracker until lazyStateTracker.get() runs, which happens in
        // addObserver.
        this.lazyStateTracker = new StandaloneLazyProvider((Supplier<Object>) () -> new StateTracker(this), 0);
        // Seeding from the current state means the first check notifies only on a real change.
        this.wasInExtensionsTab = isExtensionsTab();
    }

    /**
     * Returns false whenever the activator is active and not deactivating. In any other activator
     * state, it returns true only for a non-null active tab whose URL is the extensions tune URL.
     * For example, an active activator with a deactivation in progress still falls through to the
     * URL check.
     */
    public boolean isExtensionsTab() {
        if (activator.get().isActive()
                && !activator.get().mIsDeactivationInProgress) {
            return false;
        }
        BaseTabController tab = activeTab.get().value;
        return tab != null && UrlUtils.isBrowserExtensionsTuneUrl(tab.getUrl());
    }

    @Override
    public void addObserver(@NonNull Observer observer) {
        // Builds the tracker before the observer is added.
        lazyStateTracker.get();
        observerList.addObserver(observer);
    }

    @Override
    public void removeObserver(@NonNull Observer observer) {
        observerList.removeObserver(observer);
    }


    /**
     * Recomputes the helper's state from tab and activation callbacks and fans out changes to the
     * helper's observer list.
     */
    public static final class StateTracker extends TabModelObserver implements Activator.ActivationListener {
        private final ExtensionsTabStateHelper helper;

        public StateTracker(@NonNull ExtensionsTabStateHelper helper) {
            this.helper = helper;
        }

        /**
         * Example: if the stored value is false and the answer is now true, it stores true and
         * notifies once. A second call with no change returns early without notifying.
         */
        public void checkStateChanged() {
            final boolean isExtensionsTab = helper.isExtensionsTab();
            if (isExtensionsTab == helper.wasInExtensionsTab) {
                return;
            }

            // The field is updated before observers run, so an observer that reads it sees the new
            // value.
            helper.wasInExtensionsTab = isExtensionsTab;
            for (Observer observer : helper.observerList) {
                observer.onStateChanged();
            }
        }

        @Override
        public void onTabActivated(BaseTabController tab, SearchTabArgs appTab) {
            checkStateChanged();
        }

        //<editor-fold desc="Activation Observer">
        @Override public void onPrepareForFirstActivation() {}
        /**
         * Start, cancel, update and deactivation-start are no-ops. The state is rechecked only
         * when an activation or a deactivation finishes.
         */
        @Override public void onActivationStart(ActivationInfo reason) {}
        @Override public void onActivationCancel() {}
        @Override
        public void onActivationFinish() {
            checkStateChanged();
        }
        @Override
        public void onActivationUpdate(ActivationInfo activationInfo, ActivationInfo simulatedActivationInfo) {}
        @Override public void onDeactivationStart(DeactivationResult parser) {}
        @Override
        public void onDeactivationFinish() {
            checkStateChanged();
        }
        //</editor-fold>
    }
}
