/*
 * Implements LogoutReporter by sending the logout continue-click event with a fixed parameter
 * order: a choice marker under code 16, the uid, the master uid, then the caller's list wrapped in
 * an IdParam under code 21. The two methods differ only in the marker text, all_apps or this_app,
 * so that first parameter is what tells the two choices apart.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.report.Events$Logout$ContinueClick;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.MasterUidParam;
import com.yandex.passport.internal.report.UidParam;

import java.util.ArrayList;

public final class LogoutReporterImpl extends AbstractReporter implements LogoutReporter {

    public LogoutReporterImpl(EventReporter reporter) {
        super(reporter);
    }

    @Override
    public final void reportContinueAllApps(final Uid uid, final Uid masterUid, final ArrayList arrayList) {
        this.reportWithParams(
            Events$Logout$ContinueClick.INSTANCE,
            new IdParam("all_apps", 16, false),
            new UidParam(uid),
            new MasterUidParam(masterUid),
            new IdParam(arrayList, 21)
        );
    }

    /**
     * Sends the same event as reportContinueAllApps; only the marker text changes.
     */
    @Override
    public final void reportContinueThisApp(final Uid uid, final Uid masterUid, final ArrayList arrayList) {
        this.reportWithParams(
            Events$Logout$ContinueClick.INSTANCE,
            new IdParam("this_app", 16, false),
            new UidParam(uid),
            new MasterUidParam(masterUid),
            new IdParam(arrayList, 21)
        );
    }
}
