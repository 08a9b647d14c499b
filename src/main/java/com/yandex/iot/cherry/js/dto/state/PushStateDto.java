/*
 * Carries a list of unsigned bytes under the serial name deviceStateBytes; instances are created
 * only through the mask-checking constructor used by the serializer.
 */
package com.yandex.iot.cherry.js.dto.state;

import java.util.List;

import kotlin.UByte;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.UByteSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PushStateDto {

    public static final KSerializer[] $childSerializers;
    @NotNull
    public static final PushStateDto$Companion Companion;
    public final List<UByte> data;


    public /* synthetic */ PushStateDto(int i, List<UByte> data) {
        // Bit 1 stands for deviceStateBytes; when it is clear, as with mask 0, a missing field
        // exception is thrown before data is assigned.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, PushStateDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }

    static {
        KSerializer[] serializers = new KSerializer[1];
        serializers[0] = new ArrayListSerializer(UByteSerializer.INSTANCE);
        $childSerializers = serializers;
        Companion = new PushStateDto$Companion();
    }
}
