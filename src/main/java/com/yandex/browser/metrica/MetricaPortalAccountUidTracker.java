/*
 * Keeps the "main" reporter's user info in step with the uid of the default portal account. init
 * registers portalAccountObserver with the account facade and then pushes the current account's
 * uid at once. After that, each default account change pushes the new account's uid through the
 * same setReporterUid path.
 */
package com.yandex.browser.metrica;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.utils.PortalAccountUtils;
import com.yandex.report.ReportManager;
import com.yandex.xplat.xflags.VarVertex;

public final class MetricaPortalAccountUidTracker implements MetricaPassportUidTracker {

    public final Lazy portalAccountProvider;
    public final DefaultPortalAccountObserver portalAccountObserver =
            event -> {
                setReporterUid(PortalAccountUtils.uidString(event.getNewAccount()));
            };

    public MetricaPortalAccountUidTracker(
            Lazy portalAccountProvider) {
        this.portalAccountProvider = portalAccountProvider;
    }

    @Override
    public void init() {
        // The cast requires the provider to yield a PortalAccountFacadeImpl, otherwise a
        // ClassCastException is thrown.
        final PortalAccountFacadeImpl portalAccount = (PortalAccountFacadeImpl) portalAccountProvider.get();
        portalAccount.addAccountObserver(portalAccountObserver);
        // Pushing the current uid here sets the reporter even if no change event ever arrives
        // after registration.
        setReporterUid(PortalAccountUtils.uidString(
                ((PortalAccountFacadeImpl) portalAccountProvider.get()).getAccountInfo()));
    }

    private static void setReporterUid(String uid) {
        if (uid != null) {
            // A null or empty uid ends up as a null user info, so "" and null are handled alike.
            uid = uid.length() > 0 ? uid : null;
        }
        VarVertex userInfo = uid != null ? new VarVertex(uid) : null;
        ReportManager.getReporter("main").setUserInfo(userInfo);
    }
}
