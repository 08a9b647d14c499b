/*
 * serializer returns the VoiceprintError serializer held in the enum's lazy delegate, which is
 * built on the first request and reused afterwards.
 */
package com.yandex.iot.enrollment.js;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VoiceprintError$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)VoiceprintError.$cachedSerializer$delegate).getValue();
    }
}
