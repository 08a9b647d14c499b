/*
 * Immutable directive payload pairing an event source with an event type, each drawn from a
 * single-constant enum. The no-argument constructor fills in OKNYX and TAP, while the
 * three-argument one is the decoder's entry point and takes a bitmask of the fields it saw.
 * Equality and hashing compare the two enum references.
 */
package com.yandex.browser.alice.tab.quark;

import com.yandex.alice.assistant.DeviceLambda0;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OnNativeEventDirectivePayload {

    @NotNull
    public static final OnNativeEventDirectivePayload$Companion Companion = new OnNativeEventDirectivePayload$Companion();
    /**
     * Entry 0 serves source and entry 1 serves type, matching the serializer descriptor's element
     * indices.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new DeviceLambda0(24)),
            LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new DeviceLambda0(25))};

    public final NativeEventSource source;
    public final NativeEventType type;

    public OnNativeEventDirectivePayload() {
        this.source = NativeEventSource.OKNYX;
        this.type = NativeEventType.TAP;
    }

    public OnNativeEventDirectivePayload(int seenFields, NativeEventSource source, NativeEventType type) {
        // Both fields (bits 0 and 1) are required.
        if (3 != (seenFields & 3)) {
            // For example, a mask of 1 (only source seen) gives 1 & 3 = 1, so the descriptor is
            // used to report "type" as missing.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, OnNativeEventDirectivePayload$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.source = source;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnNativeEventDirectivePayload)) {
            return false;
        }
        OnNativeEventDirectivePayload that = (OnNativeEventDirectivePayload) other;
        // Enum constants are singletons, so reference comparison is enough for both fields.
        return source == that.source && type == that.type;
    }

    @Override
    public final int hashCode() {
        // Enum hash codes are identity-based, so this value can differ between process runs,
        // though equal payloads always agree within one run.
        return source.hashCode() * 31 + type.hashCode();
    }

    @Override
    public final String toString() {
        return "OnNativeEventDirectivePayload(source=" + source + ", type=" + type + ")";
    }
}
