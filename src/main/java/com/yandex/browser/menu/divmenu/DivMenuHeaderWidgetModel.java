/*
 * Supplies the header widget model for the menu by subclassing MobileMenuHeaderWidgetModel without
 * adding fields or methods. Every dependency goes straight to the base constructor, so all header
 * behaviour comes from the base class. Optional and Lazy arguments are forwarded unopened, so
 * checking whether they are present and resolving them are left to the base class.
 */
package com.yandex.browser.menu.divmenu;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.protect.menu.ProtectMenuClickDelegate;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.tabs.TabIconHelper;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.yatagan.Optional;

/**
 * Final, so this thin adapter cannot be extended further. Any change in header behaviour must be
 * made in the base class or by adding overrides here.
 */
public final class DivMenuHeaderWidgetModel extends MobileMenuHeaderWidgetModel {

    /**
     * Takes eighteen dependencies, matching the base constructor's parameters in type and order.
     * Several have the same type, such as the Optional controllers and the two Lazy model
     * providers.
     */
    public DivMenuHeaderWidgetModel(YandexBrowserMainActivity activity,
                                    BrowserMenuTabProvider menuTabProvider,
                                    ProtectMenuClickDelegate protectMenuClickDelegate,
                                    Optional headerMenuDelegate,
                                    MenuTriggerPointController menuTriggerPointController,
                                    Optional maybeAvatarWidgetController,
                                    Optional maybeDefaultController,
                                    TabIconHelper tabIconHelper,
                                    BarrierHolder initTimeline,
                                    Optional maybeAliceTabHeaderWidgetModel,
                                    Lazy urgentCartModelProvider,
                                    ActiveTabGroupController activeTabGroupController,
                                    Lazy spotterModelProvider,
                                    XmlStartupInfoParser startupInfoParser,
                                    ProtectStatusObservable protectStatusObservable,
                                    Optional maybeNotificationPermissionSubscriptionDelegate,
                                    DefaultNetworkStateProvider networkStateProvider,
                                    BroMapiFeature broMapiFeature) {
        // Arguments are passed in the declared order. Because several parameters share a type,
        // swapping two of them, such as maybeAvatarWidgetController and maybeDefaultController,
        // would still compile but wire the wrong objects.
        super(activity, menuTabProvider, protectMenuClickDelegate, headerMenuDelegate, menuTriggerPointController,
                maybeAvatarWidgetController, maybeDefaultController, tabIconHelper, initTimeline, maybeAliceTabHeaderWidgetModel,
                urgentCartModelProvider, activeTabGroupController,  spotterModelProvider, startupInfoParser, protectStatusObservable,
                maybeNotificationPermissionSubscriptionDelegate, networkStateProvider, broMapiFeature);
    }
}
