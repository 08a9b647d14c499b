/*
 * Converts DivPopup to and from kotlinx.serialization formats as a structure of three optional,
 * nullable elements: divJson, expandOmniboxOnShow and dataTag. The static descriptor's element
 * order sets indexes 0 to 2, which childSerializers, deserialize and serialize share. Decoding
 * records which elements appeared in a bit mask and passes it to the DivPopup constructor, which
 * turns absent elements into null. Encoding skips null elements unless the encoder asks for
 * defaults, so a written-then-read value comes back with the same nulls.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class DivPopup$$serializer implements GeneratedSerializer {
    public static final DivPopup$$serializer INSTANCE = new DivPopup$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.DivPopup", INSTANCE, 3);
        // The true flag marks each element optional, so input may leave out any of the three
        // without a missing-field error.
        pluginGeneratedSerialDescriptor.addElement("divJson", true);
        pluginGeneratedSerialDescriptor.addElement("expandOmniboxOnShow", true);
        pluginGeneratedSerialDescriptor.addElement("dataTag", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Each child serializer is wrapped by FeedbackUiKt.getNullable, in the same order as the
        // descriptor elements.
        return new KSerializer[]{FeedbackUiKt.getNullable(stringSerializer), FeedbackUiKt.getNullable(booleanSerializer), FeedbackUiKt.getNullable(stringSerializer)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        beginStructure.getClass();
        String divJson = null;
        Boolean expandOmniboxOnShow = null;
        String dataTag = null;
        boolean reading = true;
        // Bits 1, 2 and 4 record divJson, expandOmniboxOnShow and dataTag. Input holding only
        // dataTag yields 4.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The value read so far is passed as the previous value; a repeated element is
                    // decoded again and the later result is kept.
                    divJson = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, divJson);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    expandOmniboxOnShow = (Boolean) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 1, BooleanSerializer.INSTANCE, expandOmniboxOnShow);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    dataTag = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, dataTag);
                    seenFields |= 4;
                } else {
                    // An unknown index is passed to bl0$$ExternalSyntheticLambda0.m, and then null
                    // is returned.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The argument order differs from the descriptor: expandOmniboxOnShow comes before divJson
        // here, to match the constructor signature.
        return new DivPopup(seenFields, expandOmniboxOnShow, divJson, dataTag);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        DivPopup divPopup = (DivPopup) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // A null field is left out unless shouldEncodeElementDefault returns true. An absent
        // element decodes back to null, so leaving it out loses nothing on the way back.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || divPopup.divJson != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, divPopup.divJson);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || divPopup.expandOmniboxOnShow != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, divPopup.expandOmniboxOnShow);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || divPopup.dataTag != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, divPopup.dataTag);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
