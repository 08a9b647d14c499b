/*
 * serializer returns the single shared VoiceprintResult$$serializer instance.
 */
package com.yandex.iot.enrollment.js;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VoiceprintResult$Companion {

    @NotNull
    public final KSerializer serializer() {
        return VoiceprintResult$$serializer.INSTANCE;
    }
}
