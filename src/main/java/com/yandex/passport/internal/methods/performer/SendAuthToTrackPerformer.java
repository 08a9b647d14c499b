/*
 * Sends authorization to a track by passing the cast method and this performer to
 * BlockingCatching.runBlockingCatchingFlat; the block can reach the DeviceAuthorizationHelper and
 * QrJsApiModule fields through this performer.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$SendAuthToTrack;
import com.yandex.passport.internal.report.HostReporter$1;

public final class SendAuthToTrackPerformer implements MethodPerformer {

    public final DeviceAuthorizationHelper deviceAuthorizationHelper;
    /**
     * Declared as QrJsApiModule but held under the name performerErrorMapper;
     * UpdateAvatarPerformer keeps the same pairing.
     */
    public final QrJsApiModule performerErrorMapper;

    public SendAuthToTrackPerformer(DeviceAuthorizationHelper deviceAuthorizationHelper,
                                    QrJsApiModule performerErrorMapper) {
        this.deviceAuthorizationHelper = deviceAuthorizationHelper;
        this.performerErrorMapper = performerErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A wrong Method subtype throws ClassCastException here, before runBlockingCatchingFlat is
        // entered.
        Method$SendAuthToTrack sendAuthToTrackMethod = (Method$SendAuthToTrack) method;
        return BlockingCatching.runBlockingCatchingFlat(
                new HostReporter$1(sendAuthToTrackMethod, this, null, 7)
        );
    }
}
