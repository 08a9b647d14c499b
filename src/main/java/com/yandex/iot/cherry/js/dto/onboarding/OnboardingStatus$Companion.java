/*
 * Fetches the OnboardingStatus enum serializer from its lazy holder, which builds it on first
 * access and then reuses it.
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OnboardingStatus$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) OnboardingStatus.$cachedSerializer$delegate).getValue();
    }
}
