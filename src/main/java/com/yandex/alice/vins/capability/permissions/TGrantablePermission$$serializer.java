/*
 * Reads and writes TGrantablePermission as a structure with one boolean element, granted.
 * deserialize walks the element indices and records in a bit mask which elements arrived. It
 * passes that mask to TGrantablePermission's two-argument constructor, which falls back to false
 * when the element was missing.
 */
package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.UnknownFieldException;

public final class TGrantablePermission$$serializer implements GeneratedSerializer {
    public static final TGrantablePermission$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        TGrantablePermission$$serializer TGrantablePermission_serializer = new TGrantablePermission$$serializer();
        INSTANCE = TGrantablePermission_serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.alice.vins.capability.permissions.TGrantablePermission", INSTANCE, 1);
        // The second argument marks granted as optional, so input without it still decodes.
        pluginGeneratedSerialDescriptor.addElement("granted", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        // Bit 0 is set once granted has been read; an empty object leaves it at 0.
        int seenMask = 0;
        boolean granted = false;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(serialDesc);
            // -1 is the decoder's signal that the structure has no more elements.
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Only index 0 exists, so any other index means a field this descriptor does
                    // not define.
                    throw new UnknownFieldException(index);
                }
                granted = beginStructure.decodeBooleanElement(serialDesc, 0);
                seenMask = 1;
            }
        }
        beginStructure.endStructure(serialDesc);
        // For input {} the mask is 0, so the constructor stores false, the same as the default.
        return new TGrantablePermission(seenMask, granted);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TGrantablePermission value = (TGrantablePermission) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDesc);
        // granted is written on every call, including when it is false.
        c.encodeBooleanElement(serialDesc, 0, value.granted);
        c.endStructure(serialDesc);
    }
}
