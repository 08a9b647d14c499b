/*
 * Converts SplitResponse to and from kotlinx.serialization formats as two required nested
 * structures, autofillInfo and webviewUrls. Each element is handled by its own serializer,
 * AutofillInfoImpl.$serializer and WebviewUrls$$serializer. childSerializers, deserialize and
 * serialize use these in the same index order. Decoding records seen elements in a bit mask that
 * the SplitResponse constructor checks, so input missing either element fails there rather than in
 * this class.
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

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SplitResponse$$serializer implements GeneratedSerializer {
    public static final SplitResponse$$serializer INSTANCE = new SplitResponse$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.SplitResponse", INSTANCE, 2);
        // The false flag marks the element required; its position fixes index 0 and mask bit 1 for
        // it.
        pluginGeneratedSerialDescriptor.addElement("autofillInfo", false);
        pluginGeneratedSerialDescriptor.addElement("webviewUrls", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // Order must match the descriptor: index 0 is autofillInfo and index 1 is webviewUrls.
        return new KSerializer[]{AutofillInfoImpl.$serializer.INSTANCE, WebviewUrls$$serializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();

        AutofillInfoImpl autofillInfo = null;
        WebviewUrls webviewUrls = null;
        boolean reading = true;
        // Bit 1 is set for autofillInfo and bit 2 for webviewUrls. Input with only webviewUrls
        // yields 2, which the constructor rejects.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The earlier value is handed to the child serializer, so a repeated element
                    // is decoded with the previous object available; the result replaces it.
                    autofillInfo = (AutofillInfoImpl) beginStructure.decodeSerializableElement(serialDescriptor, 0, AutofillInfoImpl.$serializer.INSTANCE, autofillInfo);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    webviewUrls = (WebviewUrls) beginStructure.decodeSerializableElement(serialDescriptor, 1, WebviewUrls$$serializer.INSTANCE, webviewUrls);
                    seenFields |= 2;
                } else {
                    // An unknown index is passed to bl0$$ExternalSyntheticLambda0.m, and
                    // deserialize then returns null.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SplitResponse(seenFields, autofillInfo, webviewUrls);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        SplitResponse splitResponse = (SplitResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are written unconditionally, since neither is optional.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, AutofillInfoImpl.$serializer.INSTANCE, splitResponse.autofillInfo);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, WebviewUrls$$serializer.INSTANCE, splitResponse.webviewUrls);
        beginStructure.endStructure(serialDescriptor);
    }
}
