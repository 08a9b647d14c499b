/*
 * Handles "flex-bb" URIs and acts only when the host is "home", returning NOT_HANDLED for any
 * other host or a missing one. A home URI first marks the bottom navigation toolbar as being at
 * home, if callbacks exist. The next step depends on the scroll state. Away from the initial
 * position, it queues a home action that runs once shared data has been received, cancels all
 * popups and sets the "dialog_onboarding_new_session" preference. Already at the initial position
 * with the menu closed, it notifies pull-to-refresh observers instead. The Lazy collaborators are
 * resolved only inside handleUri, when a home URI arrives.
 */
package com.yandex.searchapp.flexntp;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.dropoldcache.FileUtilsLambda;
import com.yandex.browser.flexntp.FlexNtpSharedDataManager;
import com.yandex.browser.flexntp.actions.OnPullToRefreshObservable;
import com.yandex.browser.popup.DeferredShowPopupManager;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.morda.BroYandexSearchActivityDelegate;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationProxy;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class FlexBottomBarUriHandler extends Object implements UriHandler {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final Yatagan$FeedSdkComponent$DoubleCheck bottomNavigationProxy;
    public final Lazy flexNtpScrollController;
    public final Lazy sharedDataManager;
    public final Lazy feedSdkComponent;
    public final OnPullToRefreshObservable onPullToRefreshObservable;
    public final Lazy showMenuAccess;
    public final Lazy delegate;

    public FlexBottomBarUriHandler(AppPreferencesManagerImpl appPreferencesManagerImpl, Yatagan$FeedSdkComponent$DoubleCheck doubleCheck, Lazy providerImpl, Lazy providerImpl2, Lazy providerImpl3, OnPullToRefreshObservable onPullToRefreshObservable, Lazy providerImpl4, Lazy providerImpl5) {
        this.appPreferencesManager = appPreferencesManagerImpl;
        this.bottomNavigationProxy = doubleCheck;
        this.flexNtpScrollController = providerImpl;
        this.sharedDataManager = providerImpl2;
        this.feedSdkComponent = providerImpl3;
        this.onPullToRefreshObservable = onPullToRefreshObservable;
        this.showMenuAccess = providerImpl4;
        this.delegate = providerImpl5;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"flex-bb"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String host = uri.getHost();
        // The hash comparison is only a pre-check; equals still decides, so the host must be
        // exactly "home", matched case-sensitively.
        if (host != null && host.hashCode() == 3208415 && host.equals("home")) {
            NtpBottomNavigationToolbarCallbacks bottomNavigationToolbarCallbacks = ((BottomNavigationProxy) bottomNavigationProxy.get())
                    .getBottomNavigationToolbarCallbacks();
            // With no callbacks registered, the toolbar state is left alone but the scroll and
            // refresh handling below still runs.
            if (bottomNavigationToolbarCallbacks != null) {
                // The cast requires the proxy to return the lazy callbacks type; any other
                // implementation would throw ClassCastException here.
                NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks callbacks = (NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks) bottomNavigationToolbarCallbacks;
                callbacks.isAtHomeState();
                callbacks.updateAtHomeState(true);
            }
            // The branch is chosen by scroll position first: the menu check applies only when the
            // page is already at its initial position.
            if (!((SearchappFlexNtpScrollPositionController) flexNtpScrollController.get()).isInInitialPosition()) {
                // Not at the top: return to the initial state once shared data is available
                ((FlexNtpSharedDataManager) sharedDataManager.get())
                        .doOnSharedDataReceived(new FlexBottomBarHomeActionDispatcher(this));
                ((DeferredShowPopupManager) ((BroYandexSearchActivityDelegate) delegate.get()).mPopupManager.get())
                        .cancelAllPopups("cancel all popups");
                // The flag is written as true on every home action taken while scrolled away from
                // the top, after the popups are cancelled.
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(appPreferencesManager.mSharedPreferences,
                        "dialog_onboarding_new_session", true);
            } else if (!((ShowMenuAccess) showMenuAccess.get()).isMenuShown()) {
                // Already at the top: trigger a refresh
                onPullToRefreshObservable.observableDelegate.notify(new FileUtilsLambda(27));
            }
            // Any home URI counts as handled, even when the menu is shown at the top and neither
            // branch does anything.
            return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
