/*
 * Reads and writes TVersatilePermission as a structure with one optional element, grant_type,
 * whose value goes through EGrantTypeSerializer as an int. deserialize loops over element indices
 * until the end marker and keeps a bit mask of the elements seen. It hands that mask and the
 * decoded value to TVersatilePermission's two-argument constructor, which substitutes
 * UnknownGrantType when the element is missing.
 */
package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TVersatilePermission$$serializer implements GeneratedSerializer {
    public static final TVersatilePermission$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        TVersatilePermission$$serializer TVersatilePermission_serializer = new TVersatilePermission$$serializer();
        INSTANCE = TVersatilePermission_serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.alice.vins.capability.permissions.TVersatilePermission", INSTANCE, 1);
        // Optional element, so input lacking grant_type still decodes.
        pluginGeneratedSerialDescriptor.addElement("grant_type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{EGrantTypeSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        int seenMask = 0;
        // Stays null unless grant_type is read; in that case the mask tells the constructor to
        // ignore it.
        EGrantType eGrantType = null;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Any index but 0 is passed to this helper, and no object is returned.
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
                // Each read replaces eGrantType, so a repeated grant_type leaves the last value.
                eGrantType = (EGrantType) beginStructure.decodeSerializableElement(serialDesc, 0, EGrantTypeSerializer.INSTANCE, eGrantType);
                seenMask = 1;
            }
        }
        beginStructure.endStructure(serialDesc);
        // For {} the mask is 0 and the result holds UnknownGrantType; for {grant_type: n} the mask
        // is 1 and the decoded constant is kept.
        return new TVersatilePermission(seenMask, eGrantType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TVersatilePermission value = (TVersatilePermission) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDesc);
        c.encodeSerializableElement(serialDesc, 0, EGrantTypeSerializer.INSTANCE, value.grantType);
        c.endStructure(serialDesc);
    }
}
