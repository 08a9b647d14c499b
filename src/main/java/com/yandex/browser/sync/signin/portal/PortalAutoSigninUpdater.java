/*
 * Does two separate jobs, and which one depends on the constructor used. Built with an account,
 * passport TLD and sign-in service, it finishes an automatic portal sign-in: when the session id
 * cookie arrives, the static nest method releases the cookie helper. If the cookie is empty it
 * checks permission, then either reports failure through onSignInFailed or queues a background
 * AUTO request. Built with an application and loader, it picks a dashboard favicon size, and
 * updateFaviconImpl queues each new favicon URL once on the idle scheduler. Fields are typed
 * Object because each constructor stores different kinds in them, so each method works only on
 * instances from its matching constructor.
 */
package com.yandex.browser.sync.signin.portal;

import android.app.Application;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.LocationProvider$1;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.cpuusage.CpuUsageMonitor$1;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$BgSignInRequest;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.HashSet;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import org.chromium.chrome.browser.yandex.signin.PortalSigninService;

public final class PortalAutoSigninUpdater {
    /**
     * In the sign-in path this is the reason handed back to the controller on failure; in the
     * favicon path it holds the chosen icon size in pixels.
     */
    public final int mUpdateReason;
    /**
     * Holds the AccountUid in the sign-in path and the IdleTaskScheduler in the favicon path; the
     * casts in each method rely on this.
     */
    public final Object mAccountUid;
    public Object mPassportTld;
    public Object mPortalSignInService;
    public Object mSigninObserver;
    public final Object mPortalWebSignInController;
    public final Object mCookieHelper;
    /**
     * Set to false by the sign-in constructor; in the favicon path it records whether
     * DASHBOARD_FAVICON_ONLY is enabled.
     */
    public boolean mIsStarted;

    public PortalAutoSigninUpdater(int updateReason, String passportTld, AccountUid accountUid,
                                   PortalAuthenticationControllerInternal controller, BrowserPortalSigninService portalSignInService,
                                   CookieHelperFactory cookieHelperFactory, ActivitiesInit signinObserver) {
        mIsStarted = false;
        mUpdateReason = updateReason;
        mPassportTld = passportTld;
        mAccountUid = accountUid;
        mPortalSignInService = portalSignInService;
        mPortalWebSignInController = controller;
        mSigninObserver = signinObserver;
        // Each updater gets its own helper, which is destroyed once the session id arrives and is
        // not used after that.
        mCookieHelper = CookieHelperFactory.makeCookieHelper();
    }

    public static void _$$Nest$monSessionIdCookieFetched(PortalAutoSigninUpdater updater, String sessionId) {
        AccountUid accountUid = (AccountUid) updater.mAccountUid;
        ((CookieHelper) updater.mCookieHelper).destroy();
        // Only an empty session id triggers the permission check; a non-empty one skips it and
        // goes straight to queuing the request.
        if (sessionId.isEmpty()) {
            BrowserPortalSigninService portalSignInService = (BrowserPortalSigninService) updater.mPortalSignInService;
            String uid = String.valueOf(accountUid.getValue());
            String passportTld = (String) updater.mPassportTld;
            // Permission is checked against the passport host built from the current environment
            // subdomain and the TLD stored on this updater.
            String passportHost = UrlUtils.getYandexPassportHostForTld(
                    portalSignInService.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), passportTld);
            if (!PortalSigninService.isAutoSigninPermitted(uid, passportHost)) {
                updater.onSignInFailed("Auto sign in is not permitted");
                return;
            }
        }
        PortalAuthenticationControllerInternal controller = (PortalAuthenticationControllerInternal) updater.mPortalWebSignInController;
        // The callback holds this updater so the request's result is routed back to it.
        RTMLibRTReporter$$ExternalSyntheticLambda2 callback = new RTMLibRTReporter$$ExternalSyntheticLambda2(updater, 24);
        // The request takes its TLD from the controller, called with null, rather than from
        // mPassportTld, and reads the environment when the request is built.
        String tld = controller.passportTldOrDefault(null);
        String environment = controller.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain();
        controller.addRequest(new PortalAuthenticationControllerInternal$BgSignInRequest(controller,
                AuthenticationType.AUTO, accountUid, tld, environment, callback));
    }

    public PortalAutoSigninUpdater(Application application, BrowserLoadingController browserLoadingController,
                                   IdleTaskScheduler idleTaskScheduler, BroMapiFeature broMapiFeature) {
        mPortalWebSignInController = new ObserverList();
        mCookieHelper = new HashSet<>();
        mSigninObserver = new HashSet<>();
        mIsStarted = Features.DASHBOARD_FAVICON_ONLY.isEnabled();
        LocationProvider$1 loadingListener = new LocationProvider$1(this, 12);
        // Zero means no forced size, either because the feature is off or because its param is
        // zero.
        int intParam = broMapiFeature.isEnabled() ? broMapiFeature.getIntParam("forced_icon_size_dp") : 0;
        // Priority order: the feature flag gives a fixed 120, then a forced dp size converted to
        // pixels (24 dp on a 3x screen gives 72 px), then the default dimension resource.
        if (mIsStarted) {
            mUpdateReason = 120;
        } else if (intParam != 0) {
            mUpdateReason = (int) ViewGroupKtApp.convertDpToPixels(application, intParam);
        } else {
            mUpdateReason = application.getResources().getDimensionPixelSize(R.dimen.bro_dashboard_favicon_default_size);
        }
        mAccountUid = idleTaskScheduler;
        // Registered only after every final field is assigned, so no loading callback sees them
        // unset.
        browserLoadingController.addLoadingListener(loadingListener);
    }

    /**
     * Returns without reporting anything when there is no observer. Otherwise it sends a "portal
     * auto login" error event with the description, then tells the observer's controller that auto
     * sign-in finished for mUpdateReason, passing null.
     */
    public final void onSignInFailed(String description) {
        ActivitiesInit signinObserver = (ActivitiesInit) mSigninObserver;
        if (signinObserver == null) {
            return;
        }
        PortalAutoSigninController metricaInitializer = (PortalAutoSigninController) signinObserver.mMetricaInitializer;

        ReportEventBuilder reportEventBuilder = PlayerSpeed$EnumUnboxingLocalUtility.m(ReportManager.getReporter("main"),
                "portal auto login", "state", "error");
        reportEventBuilder.addParameter("description", description);
        reportEventBuilder.send();
        metricaInitializer.onAutoSignInFinished(mUpdateReason, null);
    }

    /**
     * Skips all work while mPortalSignInService is null, which it is right after the favicon
     * constructor. The URL is added to the set before the idle task runs, so repeated calls while
     * that task is pending never queue it twice.
     */
    public void updateFaviconImpl(String faviconUrl) {
        if (mPortalSignInService == null) {
            return;
        }
        HashSet<String> hashSet = (HashSet<String>) mSigninObserver;
        if (hashSet.contains(faviconUrl)) {
            return;
        }
        hashSet.add(faviconUrl);
        ((IdleTaskScheduler) mAccountUid).addTask(new CpuUsageMonitor$1(this, 2, faviconUrl, false));
    }
}
