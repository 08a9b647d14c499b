/*
 * Keeps auth tracking and analytics in step with portal account changes. All subscriptions are
 * made in the constructor. The second facade gets a token observer built around this handler,
 * which holds the auth token tracker. The first facade gets two account observers: one built
 * around this handler, and one that pushes the default account's uid to app analytics. Because the
 * deferred browser start callback does nothing, the observers are active from construction time.
 */
package ru.yandex.searchplugin.am;

import android.app.Application;

import com.yandex.android.appanalytics.AppAnalytics;
import com.yandex.android.appanalytics.AppAnalytics$SingletonHolder;
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.browser.portal.auth.api.DefaultPortalAccountUidObserver;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver;

import ru.yandex.searchplugin.event.AuthTokenTracker;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class SearchAppPortalAccountChangeHandler implements DeferredActivityStartWithoutDestroy {
    public final Application context;
    public final AuthTokenTracker authTokenTracker;

    public SearchAppPortalAccountChangeHandler(PortalAccountFacadeImpl portalAccountFacadeImpl, PortalAccountFacadeImpl portalAccountFacadeImpl2, Application application, AuthTokenTracker authTokenTracker) {
        this.context = application;
        this.authTokenTracker = authTokenTracker;
        portalAccountFacadeImpl2.addTokenObserver(new AuthTokenTrackerUpdater(this));
        portalAccountFacadeImpl.addAccountObserver(new TotalSyncCoordinatorObserver(this, 15));
        portalAccountFacadeImpl.addAccountObserver(new DefaultPortalAccountUidObserver() {
            @Override
            public final void onDefaultAccountUidChangedEvent(PortalAccountEvent portalAccountEvent) {
                AppAnalytics analytics = AppAnalytics$SingletonHolder.INSTANCE;
                PortalAccountInfo portalAccountInfo = portalAccountEvent.getNewAccount();
                AccountUserInfo userInfo = null;
                // A missing new account and an account without a uid both clear the analytics user
                // info by passing null. Otherwise the uid is wrapped in an AccountUserInfo.
                if (!(portalAccountInfo == null || portalAccountInfo.getAccountUid() == null)) {
                    userInfo = new AccountUserInfo(portalAccountInfo.getAccountUid());
                }
                analytics.setUserInfo(userInfo);
            }
        });
    }

    @Override
    public final void onDeferredBrowserStart() {
    }
}
