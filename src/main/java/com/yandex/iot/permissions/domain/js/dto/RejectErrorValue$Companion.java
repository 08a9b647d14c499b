/*
 * Returns RejectErrorValue's serializer, building it through the enum's lazy delegate on the first
 * call and reusing it afterwards.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RejectErrorValue$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RejectErrorValue.$cachedSerializer$delegate).getValue();
    }
}
