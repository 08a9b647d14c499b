/*
 * Combines several tab-related event sources into one list of listeners that get tab-counter
 * updates. The observer list and the incognito helper are created lazily. The three source
 * observers are attached to tab navigation events, incognito state and the active tab group's live
 * value when the first listener is added, and detached when the last one is removed.
 * notifyTabCounterChanged walks the listeners and, depending on each one's kind, updates either a
 * toolbar button or the tab switcher's counter.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.search2bro.MordaTabCounterUpdater$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.search2bro.TabSwitcherCounterUpdater;
import com.yandex.browser.ui.AutomaticOrientationUnlocker$1;
import com.yandex.browser.ytp.ui.DomainsListPopupObserver;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;
import ru.yandex.searchplugin.tabs.TabSwitcherModel;

public final class TabCounterUpdateObservable {
    public final com.yandex.yatagan.Lazy activeTabGroupId;
    public final DomainsListPopupObserver activeTabGroupIdObserver;
    public final BaseFlexThemeController$$ExternalSyntheticLambda1 incognitoStateChangedObserver;
    /**
     * Held as Object and cast to kotlin.Lazy at every use. With LazyThreadSafetyMode.NONE the
     * value is created without locking on first access.
     */
    public final Object incognitoStateHelper$delegate;
    public final Object observers$delegate;
    public final Yatagan$FeedSdkComponent$DoubleCheck tabCountProvider;
    public final AutomaticOrientationUnlocker$1 tabNavigationEventsObserver;
    public final com.yandex.yatagan.Lazy tabNavigationEvents;

    public TabCounterUpdateObservable(com.yandex.yatagan.Lazy tabNavigationEventsProvider, Yatagan$FeedSdkComponent$DoubleCheck tabCountProvider, com.yandex.yatagan.Lazy activeTabGroupId, com.yandex.yatagan.Lazy incognitoStateHelperProvider) {
        this.tabNavigationEvents = tabNavigationEventsProvider;
        this.tabCountProvider = tabCountProvider;
        this.activeTabGroupId = activeTabGroupId;
        // The incognito helper is taken from its provider only on first use, not when this object
        // is constructed.
        this.incognitoStateHelper$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AppWidgetPopupExternalSyntheticLambda1(incognitoStateHelperProvider, 27));
        this.observers$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MusicDeviceTrackerProvider(5));
        // All three source observers are created once and bound to this object. removeObserver
        // must pass these same instances so the sources can find and drop them.
        this.tabNavigationEventsObserver = new AutomaticOrientationUnlocker$1(this, 6);
        this.activeTabGroupIdObserver = new DomainsListPopupObserver(this, 12);
        this.incognitoStateChangedObserver = new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 15);
    }

    /**
     * The emptiness check has to come before the add below; adding first would leave the list
     * non-empty and skip attaching the sources. observeForever is not tied to a lifecycle, so the
     * active-group observer stays attached until removeObserver detaches it.
     */
    public final void addObserver(MordaTabCounterUpdater$$ExternalSyntheticLambda0 observer) {
        // Source observers are registered only once, when the first observer arrives.
        if (((ObserverList) ((Lazy) this.observers$delegate).getValue()).isEmpty()) {
            ((TabNavigationEvents) this.tabNavigationEvents.get()).addObserver(this.tabNavigationEventsObserver, true);
            ((IncognitoStateHelperImpl) ((Lazy) this.incognitoStateHelper$delegate).getValue())
                    .addObserver(this.incognitoStateChangedObserver);
            ((ActiveTabGroupId) this.activeTabGroupId.get()).getLiveValue().observeForever(this.activeTabGroupIdObserver);
        }
        ((ObserverList) ((Lazy) this.observers$delegate).getValue()).addObserver(observer);
    }

    /** Mirrors addObserver: the source observers go once the last observer is removed. */
    public final void removeObserver(MordaTabCounterUpdater$$ExternalSyntheticLambda0 observer) {
        ObserverList observers = (ObserverList) ((Lazy) this.observers$delegate).getValue();
        // The observer is removed before the emptiness check, so removing the last listener
        // detaches the sources in the same call. Calling this when the list is already empty also
        // runs the detach calls.
        observers.removeObserver(observer);
        if (observers.isEmpty()) {
            ((TabNavigationEvents) this.tabNavigationEvents.get()).removeObserver(this.tabNavigationEventsObserver);
            ((IncognitoStateHelperImpl) ((Lazy) this.incognitoStateHelper$delegate).getValue())
                    .removeObserver(this.incognitoStateChangedObserver);
            ((ActiveTabGroupId) this.activeTabGroupId.get()).getLiveValue().removeObserver(this.activeTabGroupIdObserver);
        }
    }

    /**
     * Each listener is dispatched on its stored kind id, and its f$1 field gives the target
     * object.
     */
    public final void notifyTabCounterChanged() {
        ((TabCountProvider) this.tabCountProvider.get()).getActiveListTabCount();
        ((IncognitoStateHelperImpl) ((Lazy) this.incognitoStateHelper$delegate).getValue()).isIncognito();
        for (MordaTabCounterUpdater$$ExternalSyntheticLambda0 observer : (Iterable<MordaTabCounterUpdater$$ExternalSyntheticLambda0>) (ObserverList) ((Lazy) this.observers$delegate)
                .getValue()) {
            Object target = observer.f$1;
            switch (observer.$r8$classId) {
                // Kind 0: the target is a BottomNavigationToolbar, which is told that the button
                // of type 7 has changed.
                case 0:
                    ((BottomNavigationToolbar) target).notifyDataChanged(7);
                    continue;
                // Kind 1: the target supplies a TabSwitcherModel whose counter LiveData is asked
                // to update, so no toolbar button is involved.
                case 1:
                    ((TabSwitcherModel) ((TabSwitcherCounterUpdater) target).tabSwitcherModelProvider.get()).counterLiveData
                            .update();
                    continue;
                // Any other kind is treated as a TabsCounterUpdater, and the same button type 7 as
                // in kind 0 is updated through its view provider.
                default:
                    ((TabsCounterUpdater) target).mViewProvider.updateToolbarButtonSafely(7);
                    continue;
            }
        }
    }
}
