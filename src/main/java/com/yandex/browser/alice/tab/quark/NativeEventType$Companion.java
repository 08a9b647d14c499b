/*
 * Serializer accessor for NativeEventType; it forces the enum's shared lazy and casts its value to
 * KSerializer.
 */
package com.yandex.browser.alice.tab.quark;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NativeEventType$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) NativeEventType.$cachedSerializer$delegate).getValue();
    }
}
