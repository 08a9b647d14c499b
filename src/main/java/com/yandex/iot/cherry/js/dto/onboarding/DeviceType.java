package com.yandex.iot.cherry.js.dto.onboarding;

import com.yandex.io.all.AllLauncher$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DeviceType {
    /**
     * This is the only value, but deviceType still has no default and must be sent.
     */
    Cherry;

    @NotNull
    public static final DeviceType$Companion Companion = new DeviceType$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AllLauncher$$ExternalSyntheticLambda0(28));

    DeviceType() {
    }
}
