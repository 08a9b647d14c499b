/*
 * Returns the single shared OnboardingRequest$$serializer instance, the same object on every call.
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OnboardingRequest$Companion {
    @NotNull
    public final KSerializer serializer() {
        return OnboardingRequest$$serializer.INSTANCE;
    }
}
