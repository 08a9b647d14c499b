/*
 * Dagger factory whose get builds a new SafeAudioTrackWrapper on every call, wrapping a fresh
 * QrDataModelLogger and the value 22.
 */
package com.yandex.iot.qr.core;

import com.yandex.io.shared.SafeAudioTrackWrapper;

import dagger.internal.Factory;

public final class QrDataModelSerializer_Factory implements Factory<SafeAudioTrackWrapper> {

    @Override // javax.inject.Provider
    public final SafeAudioTrackWrapper get() {
        return new SafeAudioTrackWrapper(new QrDataModelLogger(), 22);
    }
}
