/*
 * Serves one of two roles, chosen by $r8$classId in the constructor, and reuses the same three
 * fields for different objects in each role. Role 0 subscribes to a tab lifecycle's
 * web-contents-changed listeners. When the tab is created with web contents, it builds an
 * InfoBarContainer for the tab's id from a themed context. Role 1 keeps a lazy handle to the tab
 * lifecycle and, on the same callback, registers its tab observer with it. In role 0 the container
 * stays null until that callback runs.
 */
package com.yandex.browser.lib.tab.impl;

import android.content.Context;

import com.yandex.browser.config.Features;
import com.yandex.browser.infobars.DefaultLayoutParamsFactory;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.TabInvariantInfo;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.push.inapp.ui.InAppPushNtpStateListenerHolder;
import com.yandex.browser.tabs.protect.TabProtectController$1;

import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl;

public final class InfoBarContainerHolder implements TabCreateWithWebContents {
    public final int $r8$classId;
    /**
     * Role 0 holds the TabInvariantInfo here, while role 1 stores the
     * InAppPushNtpStateListenerHolder in this field.
     */
    public final Object tabInvariantInfo;
    /**
     * Role 0 holds the InfoBarThemeContextProvider here, while role 1 holds a Lazy whose value is
     * cast to TabLifecycleImpl.
     */
    public final Object contextProvider;
    /**
     * Role 0: null until onTabCreateWithWebContents builds the container. Role 1: holds the
     * tab observer made in the constructor.
     */
    public Object infoBarContainer;


    public InfoBarContainerHolder(InfoBarThemeContextProvider infoBarThemeContextProvider, TabInvariantInfo tabInvariantInfo, TabLifecycleImpl tabLifecycleImpl) {
        this.$r8$classId = 0;
        this.contextProvider = infoBarThemeContextProvider;
        this.tabInvariantInfo = tabInvariantInfo;
        // The subscription is made in the constructor, so it is already in place before
        // onTabCreateWithWebContents builds the container.
        TabProtectController$1 tabProtectObserver = new TabProtectController$1(this, 1);
        tabLifecycleImpl.webContentsChangedListeners.addObserver(tabProtectObserver);
    }

    public InfoBarContainerHolder(Lazy yatagan$PilotServiceComponent$ProviderImpl, InAppPushNtpStateListenerHolder inAppPushNtpStateListenerHolder) {
        this.$r8$classId = 1;
        this.contextProvider = yatagan$PilotServiceComponent$ProviderImpl;
        this.tabInvariantInfo = inAppPushNtpStateListenerHolder;
        this.infoBarContainer = new InfoBarContainerHolder$TabObserver(this);
    }

    @Override
    // com.yandex.browser.lib.tab.TabCreateWithWebContents
    public final void onTabCreateWithWebContents() {
        switch (this.$r8$classId) {
            case 0:
                InfoBarThemeContextProvider infoBarThemeContextProvider = (InfoBarThemeContextProvider) this.contextProvider;
                // The view gets the themed context, a null second argument, and the overlap and
                // redesign options read from the NEUROBROWSER_POPUP_DESIGN feature at this call.
                InfoBarContainerViewImpl infoBarContainerViewImpl = new InfoBarContainerViewImpl(infoBarThemeContextProvider.getContext(), null, Features.NEUROBROWSER_POPUP_DESIGN.overlapInfoBars(), Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign());
                Context context = infoBarThemeContextProvider.getContext();
                TabInvariantInfo tabInvariantInfo = (TabInvariantInfo) this.tabInvariantInfo;
                InfoBarContainer infoBarContainer = new InfoBarContainer(context, tabInvariantInfo.id, infoBarContainerViewImpl);
                DefaultLayoutParamsFactory defaultLayoutParamsFactory = DefaultLayoutParamsFactory.INSTANCE;
                // The one shared factory instance is set on both the container and its view, so
                // both use the same layout-params source.
                infoBarContainer.mLayoutParamsFactory = defaultLayoutParamsFactory;
                infoBarContainer.mContainerView.setLayoutParamsFactory(defaultLayoutParamsFactory);
                this.infoBarContainer = infoBarContainer;
                return;
            default:
                // The lifecycle is resolved from the Lazy only here, so it is not obtained until
                // the tab is created with web contents.
                TabLifecycleImpl tabLifecycleImpl = (TabLifecycleImpl) ((Lazy) this.contextProvider).get();
                tabLifecycleImpl.addObserver((InfoBarContainerHolder$TabObserver) this.infoBarContainer);
                return;
        }
    }
}
