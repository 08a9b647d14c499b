/*
 * Answers the get-location-id method by handing the cast method and this performer, which holds
 * the location use case, to a Store$wireWith$1 block run through runBlockingCatchingFlat; the
 * wrapper's result is returned unchanged.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetLocationId;
import com.yandex.passport.internal.usecase.GetLocationIdUseCase;

public final class GetLocationIdPerformer implements MethodPerformer {

    public final GetLocationIdUseCase getLocationIdUseCase;

    public GetLocationIdPerformer(final GetLocationIdUseCase getLocationIdUseCase) {
        this.getLocationIdUseCase = getLocationIdUseCase;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // The cast throws ClassCastException for any other Method subtype before the catching
        // wrapper is entered.
        Method$GetLocationId getLocationId = (Method$GetLocationId) method;
        return BlockingCatching.runBlockingCatchingFlat(
                new Store$wireWith$1(getLocationId, this, null, 27));
    }

}
