/*
 * An observer of default portal account changes whose action is fixed at construction by classId.
 * With value 0 it sends the new account's uid string to the "main" reporter as user info. With
 * value 1 it passes the new account to AutofillPortalAccountInfoHelper.sendPortalAccountInfo.
 */
package com.yandex.browser.metrica;

import com.yandex.browser.autofill.AutofillPortalAccountInfoHelper;
import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;
import com.yandex.browser.portal.auth.utils.PortalAccountUtils;
import com.yandex.report.ReportManager;
import com.yandex.xplat.xflags.VarVertex;

public final /* synthetic */ class MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0 implements DefaultPortalAccountObserver {
    /**
     * Chooses the branch in onDefaultAccountStateChanged: 0 runs the reporter branch, and any
     * other value falls to the default autofill branch.
     */
    public final /* synthetic */ int classId;

    /**
     * The helper argument is not stored. This constructor only selects the autofill branch by
     * setting classId to 1.
     */
    public MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0(AutofillPortalAccountInfoHelper autofillPortalAccountInfoHelper) {
        classId = 1;
    }

    public MetricaPortalAccountUidTracker$$ExternalSyntheticLambda0() {

        this.classId = 0;
    }

    @Override
    public void onDefaultAccountStateChanged(PortalAccountEvent event) {

        switch (this.classId) {
            case 0:

                String uid = PortalAccountUtils.uidString(event.getNewAccount());
                if (uid != null) {
                    // An empty uid is treated the same as a missing one. For example, "" becomes
                    // null, so setUserInfo(null) is called, while "42" is wrapped as new
                    // VarVertex("42").
                    if (uid.length() <= 0) {
                        uid = null;
                    }
                    VarVertex userInfo = uid != null ? new VarVertex(uid) : null;
                    ReportManager.getReporter("main").setUserInfo(userInfo);
                    return;
                }
                VarVertex userInfo = uid != null ? new VarVertex(uid) : null;
                ReportManager.getReporter("main").setUserInfo(userInfo);
                return;

            default:
                AutofillPortalAccountInfoHelper.sendPortalAccountInfo(event.getNewAccount());
        }
    }
}
