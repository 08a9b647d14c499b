/*
 * Reads and writes BottomSheetPreviewSharedData as a structure with one required boolean element,
 * isFullscreenPreview. deserialize collects that element together with a bit mask of the elements
 * it has seen. It then leaves it to the BottomSheetPreviewSharedData constructor to reject input
 * where the field is missing. serialize writes the single element at index 0.
 */
package com.yandex.browser.flexntp.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetPreviewSharedData$$serializer implements GeneratedSerializer {
    public static final BottomSheetPreviewSharedData$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        BottomSheetPreviewSharedData$$serializer bottomSheetPreviewSharedData$$serializer = new BottomSheetPreviewSharedData$$serializer();
        INSTANCE = bottomSheetPreviewSharedData$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.flexntp.data.BottomSheetPreviewSharedData", bottomSheetPreviewSharedData$$serializer, 1);
        // false marks the element as not optional, so input without it cannot be decoded.
        pluginGeneratedSerialDescriptor.addElement("isFullscreenPreview", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One entry per element, in index order; index 0 is the boolean.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        boolean z = true;
        // Bit 0 of this mask records whether isFullscreenPreview was read; the constructor checks
        // it.
        int i = 0;
        boolean z2 = false;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Any index other than 0 is outside this descriptor and stops decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // If the element appears more than once, the last value read wins.
                z2 = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                i = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For input {} the mask stays 0 and the constructor throws a missing field error; for
        // {"isFullscreenPreview":true} the mask is 1 and the flag is true.
        return new BottomSheetPreviewSharedData(i, z2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        BottomSheetPreviewSharedData bottomSheetPreviewSharedData = (BottomSheetPreviewSharedData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeBooleanElement(serialDescriptor, 0, bottomSheetPreviewSharedData.isFullscreenPreview);
        beginStructure.endStructure(serialDescriptor);
    }
}
