package com.yandex.quasar.net;

import com.yandex.quasar.ble.BlePowerStatus$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ApWifiListError {
    REQUEST_FAILED;

    @NotNull
    public static final ApWifiListError$Companion Companion = new ApWifiListError$Companion();
    /**
     * The serializer is created on first request and then reused for every later call.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new BlePowerStatus$$ExternalSyntheticLambda0(4));
}
