/*
 * Encodes and decodes HistorySettingsDto as a structure with one boolean element, named "enabled"
 * in the wire format and read into saveHistoryEnabled. A single INSTANCE and its descriptor are
 * created once in the static initializer and shared by every call. Decoding records in a bit mask
 * whether the element appeared, and the DTO's mask constructor turns absence into false.
 */
package com.yandex.smartcamera.multiplatform.history.repository.dto;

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

import yads.UnknownFieldReporter$$ExternalSyntheticLambda0;

public final class HistorySettingsDto$$serializer implements GeneratedSerializer<HistorySettingsDto> {
    public static final HistorySettingsDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        HistorySettingsDto$$serializer historySettingsDto$$serializer = new HistorySettingsDto$$serializer();
        INSTANCE = historySettingsDto$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.multiplatform.history.repository.dto.HistorySettingsDto", historySettingsDto$$serializer, 1);
        // The true flag marks the element optional, so input without "enabled" is accepted.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One serializer per descriptor element, in index order.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final HistorySettingsDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        int seenFields = 0;
        boolean saveHistoryEnabled = false;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, returned once the input has no further elements.
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Reports an unexpected element index.
                    UnknownFieldReporter$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // If index 0 arrives twice, the later value wins.
                saveHistoryEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                seenFields = 1;
            }
        }
        // Must pair with the beginStructure call above before the result is built.
        beginStructure.endStructure(serialDescriptor);
        // For {} the mask stays 0 and the result is false; for {"enabled":true} the mask is 1 and
        // the result is true.
        return new HistorySettingsDto(seenFields, saveHistoryEnabled);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, HistorySettingsDto obj) {
        HistorySettingsDto historySettingsDto = (HistorySettingsDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Written unconditionally, so a false value still produces {"enabled":false} in JSON
        // output.
        beginStructure.encodeBooleanElement(serialDescriptor, 0, historySettingsDto.saveHistoryEnabled);
        beginStructure.endStructure(serialDescriptor);
    }
}
