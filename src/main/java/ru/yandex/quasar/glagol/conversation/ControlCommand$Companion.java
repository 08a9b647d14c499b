/*
 * Exposes ControlCommand's serializer by reading the static lazy delegate held in ControlCommand,
 * which builds it on the first call.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ControlCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ControlCommand.$cachedSerializer$delegate).getValue();
    }
}
