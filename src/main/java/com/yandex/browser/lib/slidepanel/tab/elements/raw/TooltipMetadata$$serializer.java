/*
 * Serializes TooltipMetadata as a structure with no elements. Encoding opens and immediately
 * closes the structure. Decoding accepts only an immediate end marker and then returns a new,
 * empty TooltipMetadata.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TooltipMetadata$$serializer implements GeneratedSerializer {
    public static final TooltipMetadata$$serializer INSTANCE = new TooltipMetadata$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.TooltipMetadata", INSTANCE, 0);

    @Override
    public final KSerializer[] childSerializers() {
        // A fresh empty array, matching the descriptor's zero elements.
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Only one index is read, and -1 means the structure is empty as expected.
        int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
            beginStructure.endStructure(serialDescriptor);
            return new TooltipMetadata();
        }
        // Any other index goes to bl0$$ExternalSyntheticLambda0.m, and null is returned with the
        // structure left open.
        bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
        return null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TooltipMetadata tooltipMetadata = (TooltipMetadata) value;
        SerialDescriptor serialDescriptor = descriptor;
        // Nothing is written between begin and end because the type has no fields.
        encoder.beginStructure(serialDescriptor).endStructure(serialDescriptor);
    }
}
