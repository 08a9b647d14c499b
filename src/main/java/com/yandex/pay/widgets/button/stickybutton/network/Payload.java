/*
 * Holds a response wrapper of data, an integer code and a status string, all three required; the
 * constructor takes the seen bitmask from Payload$$serializer and throws when any element was
 * missing.
 */
package com.yandex.pay.widgets.button.stickybutton.network;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Payload<T> {
    @NotNull
    public static final Payload$Companion Companion = new Payload$Companion();
    public static final PluginGeneratedSerialDescriptor $cachedDescriptor;
    public final Object data;
    public final int code;
    public final String status;

    static {
        // Static copy of the element layout that the constructor uses to report missing fields; no
        // serializer is attached.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.widgets.button.stickybutton.network.Payload", null, 3);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        $cachedDescriptor = pluginGeneratedSerialDescriptor;
    }

    public Payload(int seen, int code, Object data, String status) {
        // Each of bits 1, 2 and 4 must be set; seen 5, which lacks code, fails this test.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $cachedDescriptor);
            throw null;
        }
        this.data = data;
        this.code = code;
        this.status = status;
    }
}
