/*
 * Serves the get-device-code method by running a Store$wireWith$1 block on the calling thread
 * through BlockingCatching.runBlockingCatchingFlat and returning whatever that wrapper yields. The
 * block receives this performer, so the authorization helper and the error mapper reach it only
 * through these fields.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetDeviceCode;

public final class GetDeviceCodePerformer implements MethodPerformer {

    public final DeviceAuthorizationHelper deviceAuthorizationHelper;
    public final QrJsApiModule performerErrorMapper;

    public GetDeviceCodePerformer(
            final DeviceAuthorizationHelper helper,
            final QrJsApiModule performerErrorMapper) {
        this.deviceAuthorizationHelper = helper;
        this.performerErrorMapper = performerErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        Method$GetDeviceCode getDeviceCode = (Method$GetDeviceCode) method;
        // The block gets the performer first and the method second, with a trailing 25;
        // GetLocationIdPerformer builds the same class with those two swapped.
        return BlockingCatching.runBlockingCatchingFlat(
                new Store$wireWith$1(this, getDeviceCode, null, 25));
    }

}
