/*
 * Sends the current portal account's details to N.MJK28ko7 for the last used regular profile. On
 * the first deferred browser start it registers mPortalAccountChangeObserver with the account
 * facade and sends the account state at once. mIsInitialized makes later start signals return
 * early, so the observer is added only once.
 */
package com.yandex.browser.autofill;

import J.N;

import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.browser.metrica.MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class AutofillPortalAccountInfoHelper implements DeferredActivityStartWithoutDestroy {
    public boolean mIsInitialized = false;
    /**
     * Lambda bound to this helper; it is registered with the facade on the first start.
     */
    public final MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0 mPortalAccountChangeObserver = new MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0(this);
    public final PortalAccountFacadeImpl mPortalAccountProvider;

    public AutofillPortalAccountInfoHelper(PortalAccountFacadeImpl portalAccountFacadeImpl) {
        this.mPortalAccountProvider = portalAccountFacadeImpl;
    }

    /**
     * With an account, passes true, the uid as a decimal string, the first and last name, and the
     * email; for example, uid 42 is sent as "42". With null, passes false and four nulls.
     */
    public static void sendPortalAccountInfo(PortalAccountInfo portalAccountInfo) {
        if (portalAccountInfo != null) {
            N.MJK28ko7(ProfileManager.getLastUsedRegularProfile(), true, Long.toString(portalAccountInfo.getUid()), portalAccountInfo.getFirstName(), portalAccountInfo.getLastName(), portalAccountInfo.getEmail());
            return;
        }
        N.MJK28ko7(ProfileManager.getLastUsedRegularProfile(), false, null, null, null, null);
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy
    public final void onDeferredBrowserStart() {
        if (this.mIsInitialized) {
            return;
        }
        MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0 metricaPortalAccountUidTracker$$ExternalSyntheticLambda0 = this.mPortalAccountChangeObserver;
        PortalAccountFacadeImpl portalAccountFacadeImpl = this.mPortalAccountProvider;
        portalAccountFacadeImpl.addAccountObserver(metricaPortalAccountUidTracker$$ExternalSyntheticLambda0);
        // Sends the current state right after subscribing, so the profile is set before any change
        // notification arrives.
        sendPortalAccountInfo(portalAccountFacadeImpl.getAccountInfo());
        this.mIsInitialized = true;
    }
}
