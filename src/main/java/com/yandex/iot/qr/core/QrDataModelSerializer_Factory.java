package com.yandex.iot.qr.core;

import dagger.internal.Factory;

public final class QrDataModelSerializer_Factory implements Factory<QrDataModelSerializer> {

    @Override // javax.inject.Provider
    public final QrDataModelSerializer get() {
        // Builds a new serializer around a new logger on every get(); nothing is cached.
        return new QrDataModelSerializer(new QrDataModelLogger());
    }
}
