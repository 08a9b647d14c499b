package com.yandex.iot.cherry.js.dto.onboarding;

import com.yandex.io.all.AllLauncher$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum OnboardingStatus {
    Close,
    Finished,
    Error;

    @NotNull
    public static final OnboardingStatus$Companion Companion = new OnboardingStatus$Companion();
    /**
     * Built on the first serializer() call and then reused for Close, Finished and Error.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AllLauncher$$ExternalSyntheticLambda0(29));

    OnboardingStatus() {
    }
}
