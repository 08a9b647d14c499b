/*
 * Updates the avatar by passing the cast method and this performer to
 * BlockingCatching.runBlockingCatchingFlat and returning whatever that helper yields, with the use
 * case and QrJsApiModule reachable through this performer.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$UpdateAvatar;
import com.yandex.passport.internal.report.HostReporter$1;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;

/**
 * Performer that calls
 * {@link UpdateAvatarUseCase}.
 */
public final class UpdateAvatarPerformer implements MethodPerformer {

    public final UpdateAvatarUseCase updateAvatarUseCase;
    public final QrJsApiModule performerErrorMapper;

    public UpdateAvatarPerformer(UpdateAvatarUseCase updateAvatarUseCase,
                                 QrJsApiModule performerErrorMapper) {
        this.updateAvatarUseCase = updateAvatarUseCase;
        this.performerErrorMapper = performerErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // The cast happens outside the blocking helper, so a mismatched Method subtype throws
        // instead of becoming part of the returned value.
        Method$UpdateAvatar updateAvatarMethod = (Method$UpdateAvatar) method;
        // Uses the same wrapper and Flat variant as SendAuthToTrackPerformer.
        return BlockingCatching.runBlockingCatchingFlat(
                new HostReporter$1(updateAvatarMethod, this, null, 9)
        );
    }
}
