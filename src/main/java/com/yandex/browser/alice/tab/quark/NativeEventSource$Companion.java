/*
 * Serializer accessor for NativeEventSource; it forces the enum's shared lazy and casts its value
 * to KSerializer.
 */
package com.yandex.browser.alice.tab.quark;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NativeEventSource$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) NativeEventSource.$cachedSerializer$delegate).getValue();
    }
}
