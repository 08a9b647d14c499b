/*
 * Names the three outcomes an onboarding flow can report and keeps a lazily built serializer that
 * maps Close, Finished and Error to "close", "finished" and "error".
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum OnboardingStatus {
    Close,
    Finished,
    Error;

    @NotNull
    public static final OnboardingStatus$Companion Companion = new OnboardingStatus$Companion();
    /**
     * Each serial name and null annotation slot matches a constant by its position in values().
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer("com.yandex.iot.cherry.js.dto.onboarding.OnboardingStatus", OnboardingStatus.values(),
            new String[]{"close", "finished", "error"}, new Annotation[][]{null, null, null}, null));

    OnboardingStatus() {
    }
}
