/*
 * Turns each step of managing Plus devices (closing the managing screen, removing a device, and
 * starting, finishing or failing to add one) into its own event object sent through the inherited
 * reportWithParams with a fixed list of parameters. isReporterEnabled tells whether this reporter
 * is on by reading a flag from the ReportingFeature given to the constructor. The reporting
 * methods share no state and may be called in any order.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$ManagingPlusDevices$Adding$Failed;
import com.yandex.passport.internal.report.Events$ManagingPlusDevices$Adding$Finished;
import com.yandex.passport.internal.report.Events$ManagingPlusDevices$Adding$Started;
import com.yandex.passport.internal.report.Events$ManagingPlusDevices$ShowManaging$Closed;
import com.yandex.passport.internal.report.Events$ManagingPlusDevices$ShowManaging$RemovedDevice;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.Param;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ManagingPlusDevicesReporter extends AbstractReporter {
    /**
     * Source of the enable flag; set once in the constructor and read again on every
     * isReporterEnabled call.
     */
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getManagingPlusDevicesReporting();
    }

    public final void reportClosedShowManaging(Uid uid, String deviceId, String responseId, String parentId) {
        // A mutable ArrayList wraps the fixed list so the optional parent entry can be appended,
        // and a null uid becomes a null value instead of being dereferenced.
        List<Param> params = new ArrayList<>(Arrays.asList(new UrlParam(uid == null ? null : uid.getValue()), new UidParam(deviceId, 8), new CodeParam(responseId, 11)));
        // parentId is added only when present, so a close with no parent sends three parameters
        // instead of four.
        if (parentId != null) params.add(new CodeParam(parentId, 21, false));
        reportWithParams(Events$ManagingPlusDevices$ShowManaging$Closed.INSTANCE, params);
    }

    public final void reportFailedAddingDevice(String deviceId, String responseId, Uid uid, Throwable error , String responseMsg) {
        // uid is dereferenced directly here, as in the other adding events, so callers pass a
        // non-null Uid; the Throwable itself is passed as a parameter.
        reportWithParams(Events$ManagingPlusDevices$Adding$Failed.INSTANCE,
                new UrlParam(uid.getValue()),
                new UidParam(deviceId, 8),
                new CodeParam(responseId, 11),
                new IdParam(responseMsg, 3, false),
                new UidParam(error));
    }

    public final void reportFinishedAddingDevice(String deviceId, String responseId, Uid uid, boolean resultDeviceStatus, String plusToken, String sessionHash) {
        reportWithParams(Events$ManagingPlusDevices$Adding$Finished.INSTANCE,
                new UrlParam(uid.getValue()),
                new UidParam(deviceId, 8),
                new CodeParam(responseId, 11),
                new UidParam(resultDeviceStatus, 20),
                new IdParam(plusToken, 3, false),
                new UidParam(sessionHash, 5, false));
    }

    public final void reportRemovedDevice(Uid uid, String deviceId, String responseId, String requestId) {
        // Unlike the adding events, uid may be null here, and requestId is placed before the
        // device and response ids.
        reportWithParams(Events$ManagingPlusDevices$ShowManaging$RemovedDevice.INSTANCE,
                new UrlParam(uid == null ? null : uid.getValue()),
                new CodeParam(requestId, 16, false),
                new UidParam(deviceId, 8),
                new CodeParam(responseId, 11));
    }

    public final void reportStartedAddingDevice(Uid uid, String deviceId, String responseId, String responseMsg) {
        reportWithParams(Events$ManagingPlusDevices$Adding$Started.INSTANCE,
                new UrlParam(uid.getValue()),
                new UidParam(deviceId, 8),
                new CodeParam(responseId, 11),
                new IdParam(responseMsg, 3, false));
    }

    public ManagingPlusDevicesReporter(EventReporter parent, ReportingFeature reportingFeature) {
        // The parent EventReporter is handed to AbstractReporter's constructor before the feature
        // is stored.
        super(parent);
        feature = reportingFeature;
    }

}
