/*
 * Returns the enum's serializer from the lazy holder, so the first call creates it and later calls
 * reuse it.
 */
package com.yandex.browser.flexntp.triggers;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MordaScrollStateTriggerMode$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MordaScrollStateTriggerMode.$cachedSerializer$delegate).getValue();
    }
}
