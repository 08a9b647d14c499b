/*
 * Converts DivTeaser to and from kotlinx.serialization formats as a structure of two optional,
 * nullable strings: divJson and dataTag. The static descriptor fixes index 0 for divJson and index
 * 1 for dataTag, and childSerializers, deserialize and serialize all follow that order. Decoding
 * collects whichever elements appear and records them in a bit mask. The DivTeaser constructor
 * uses that mask to null out the absent ones. Encoding leaves out null strings unless the encoder
 * requests defaults.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class DivTeaser$$serializer implements GeneratedSerializer {
    public static final DivTeaser$$serializer INSTANCE = new DivTeaser$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.DivTeaser", INSTANCE, 2);
        // The true flag makes each element optional, so an input with neither key still decodes.
        pluginGeneratedSerialDescriptor.addElement("divJson", true);
        pluginGeneratedSerialDescriptor.addElement("dataTag", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both children are string serializers wrapped by FeedbackUiKt.getNullable, matching the
        // descriptor's two elements in order.
        return new KSerializer[]{FeedbackUiKt.getNullable(stringSerializer), FeedbackUiKt.getNullable(stringSerializer)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        beginStructure.getClass();
        String divJson = null;
        String dataTag = null;
        boolean reading = true;
        // Bit 1 marks divJson and bit 2 marks dataTag. Input with only dataTag gives 2, and input
        // with neither gives 0.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // If an element repeats, it is decoded again with the earlier value passed in,
                    // and the later result is kept.
                    divJson = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, divJson);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    dataTag = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, dataTag);
                    seenFields |= 2;
                } else {
                    // An unknown index goes to bl0$$ExternalSyntheticLambda0.m, and deserialize
                    // then returns null.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // There is no required-field check here, because the constructor simply nulls any field
        // whose bit is clear.
        return new DivTeaser(seenFields, divJson, dataTag);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        DivTeaser divTeaser = (DivTeaser) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // A null string is skipped unless shouldEncodeElementDefault says to write it. Reading the
        // output back gives null for the skipped key either way.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || divTeaser.divJson != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, divTeaser.divJson);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || divTeaser.dataTag != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, divTeaser.dataTag);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
