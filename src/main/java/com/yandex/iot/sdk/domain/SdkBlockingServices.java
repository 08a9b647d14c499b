/*
 * Wraps a single SdkAsyncServices in a one-element sequence and hands it to the
 * BlockingMultiSequenceService base under the same "SdkServices" name.
 */
package com.yandex.iot.sdk.domain;

import com.yandex.iot.common.service.BlockingMultiSequenceService;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

public final class SdkBlockingServices extends BlockingMultiSequenceService {

    public final Sequence serviceSequence;

    public SdkBlockingServices(SdkAsyncServices sdkAsyncServices) {
        // The sequence always yields exactly this one instance.
        this.serviceSequence = ArraysKt.asSequence(new SdkAsyncServices[]{sdkAsyncServices});
    }

    @Override
    public final String getName() {
        return "SdkServices";
    }

    @Override
    public final Sequence getServiceSequence() {
        return serviceSequence;
    }

}
