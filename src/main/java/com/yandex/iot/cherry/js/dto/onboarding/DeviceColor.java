package com.yandex.iot.cherry.js.dto.onboarding;

import com.yandex.io.all.AllLauncher$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DeviceColor {
    White,
    /**
     * Black is the default for OnboardingRequest when color is absent.
     */
    Black;

    @NotNull
    public static final DeviceColor$Companion Companion = new DeviceColor$Companion();
    /**
     * Built on the first serializer() call, then reused.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AllLauncher$$ExternalSyntheticLambda0(27));

    DeviceColor() {
    }
}
