/*
 * Phone-side notifications controller that subscribes to tab, readability, keyboard and tab
 * switcher events and forwards active tab changes to the inherited switchTab. The constructor
 * registers a tab switcher listener straight away. onActivityCreate adds this controller as a tab
 * manager listener and attaches the readability listener. onActivityCreateWithNative attaches a
 * keyboard listener and, only when the edge-to-edge flag is enabled, an observer on the layout
 * holder's observer list. onTabsChanged compares the holder's current controller with the last one
 * it saw and calls switchTab only when they differ.
 */
package com.yandex.browser.notifications.phone;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.browser.notifications.InfoBarDecorations;
import com.yandex.browser.notifications.MainActivityNotificationsController$1;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsLayoutViewHolder;
import com.yandex.browser.notifications.NotificationsSuspender;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ITabManagerListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

public final class PhoneNotificationsController extends NotificationsController implements ActivityCreateWithNative, ITabManagerListener, ActivityCreate {

    public final NotificationsLayoutViewHolder mNotificationsLayoutViewHolder;
    public final TabManager mTabManager;
    public final Lazy mActiveTab;
    public final Lazy mReadabilityStateDispatcherLazy;
    public final PhoneRootLayoutEdge2EdgeStateProvider mEdge2EdgeStateProvider;
    /**
     * Last controller handed to switchTab, kept only by onTabsChanged. It starts null, so the
     * first change is reported as a switch from null.
     */
    public BaseTabController mActiveController;
    /**
     * Built once with the controller, registered with the readability dispatcher in
     * onActivityCreate, and reused for the controller's lifetime.
     */
    public final MainActivityNotificationsController$1 mReadabilityListener = new MainActivityNotificationsController$1(PhoneNotificationsController.this, 0);
    public final KeyboardController mKeyboardController;

    public PhoneNotificationsController(YandexBrowserMainActivity activity,
                                        ActivityCallbackDispatcher dispatcher,
                                        NotificationsSuspender suspender,
                                        BrowserKeyboardController keyboardController,
                                        Lazy readabilityStateDispatcherLazy,
                                        TabManager tabManager, TabSwitcherActivationDispatcher tabSwitcherDispatcher,
                                        NotificationsLayoutViewHolder notificationLayoutViewHolder,
                                        Optional phoneNotificationsReportManager,
                                        Lazy activeTabHolder,
                                        InfoBarThemeContextProvider infoBarThemeContextProvider,
                                        Optional scenarios, InfoBarDecorations infoBarDecorations,
                                        PhoneRootLayoutEdge2EdgeStateHolder edge2EdgeStateProvider,
                                        Optional topNotificationsObserver) {
        super(activity, dispatcher, suspender, notificationLayoutViewHolder, phoneNotificationsReportManager, infoBarThemeContextProvider, scenarios, infoBarDecorations, topNotificationsObserver);
        mReadabilityStateDispatcherLazy = readabilityStateDispatcherLazy;
        mTabManager = tabManager;
        mActiveTab = activeTabHolder;
        mKeyboardController = keyboardController;
        mNotificationsLayoutViewHolder = notificationLayoutViewHolder;
        mEdge2EdgeStateProvider = edge2EdgeStateProvider;
        // The back reference is set before addObserver, so the listener already points at this
        // controller whenever the dispatcher notifies it.
        TabSwitcherActivationListener listener = new TabSwitcherActivationListener();
        listener.mNotificationsController = this;
        tabSwitcherDispatcher.addObserver(listener);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        mTabManager.addTabManagerListener(this);
        // The Lazy dispatcher is resolved here at activity creation rather than in the
        // constructor, deferring its construction until the activity exists.
        ReadabilityStateDispatcher dispatcher = (ReadabilityStateDispatcher) mReadabilityStateDispatcherLazy.get();
        dispatcher.mListeners.addObserver(mReadabilityListener);
    }

    @Override
    public void onActivityCreateWithNative(Bundle bundle) {
        // Keyboard listeners are added only after native initialization, not in onActivityCreate.
        BrowserKeyboardController$2 keyboardListener = new BrowserKeyboardController$2(this, 5);
        ((BrowserKeyboardController) mKeyboardController).addListener(keyboardListener);
        // When the flag is off, no inflate observer is attached and layout holder notifications
        // never reach this controller.
        if (Features.EDGE_2_EDGE_FLEX_NTP.isEnabled()) {
            PhoneNotificationsController$InflateObserver observer = new PhoneNotificationsController$InflateObserver(this);
            ((ObserverList)mNotificationsLayoutViewHolder.next).addObserver(observer);
        }
    }

    @Override
    public void onTabsChanged() {
        // Reads the holder's current value on every tab manager notification rather than caching
        // it.
        BaseTabController newController = ((ActiveTabHolder) mActiveTab.get()).value;
        // Reference comparison filters repeated notifications. For example, A then A does nothing,
        // while A then B calls switchTab(A, B) exactly once.
        if (mActiveController != newController) {
            switchTab(mActiveController, newController);
            // Updated only after switchTab, so the call still receives the outgoing controller as
            // its first argument.
            mActiveController = newController;
        }
    }

}
