/*
 * Converts WebviewUrls to and from a structure of two strings, widget (index 0) and payment (index
 * 1). Decoding accepts the keys in any order and collects them into locals and a seenMask. The
 * WebviewUrls constructor rejects the result unless both bits are set. Encoding always writes both
 * strings.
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

import yads.bl0$$ExternalSyntheticLambda0;

public final class WebviewUrls$$serializer implements GeneratedSerializer {
    public static final WebviewUrls$$serializer INSTANCE = new WebviewUrls$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.WebviewUrls", INSTANCE, 2);
        // false marks the element as not optional. The mask check in the WebviewUrls constructor
        // is what turns an absent element into an error.
        pluginGeneratedSerialDescriptor.addElement("widget", false);
        pluginGeneratedSerialDescriptor.addElement("payment", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both slots use the plain, non-nullable string serializer, in descriptor index order.
        KSerializer[] kSerializerArr = new KSerializer[2];
        kSerializerArr[0] = StringSerializer.INSTANCE;
        kSerializerArr[1] = StringSerializer.INSTANCE;
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Both locals start null and are replaced only when their key is read. A repeated key
        // simply overwrites the earlier string.
        String widget = null;
        boolean reading = true;
        int seenMask = 0;
        String payment = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop. The two keys may arrive in either order.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                widget = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                payment = beginStructure.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // An index other than -1, 0 or 1 goes to bl0$$ExternalSyntheticLambda0.m, and null
                // is returned without ending the structure.
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Trace: input with only widget leaves seenMask 1. The constructor then sees 1 & 3 = 1,
        // not 3, and throws instead of returning.
        return new WebviewUrls(seenMask, widget, payment);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WebviewUrls webviewUrls = (WebviewUrls) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // There is no default check here. Both fields are required, so both are written every
        // time, in index order.
        beginStructure.encodeStringElement(serialDescriptor, 0, webviewUrls.widget);
        beginStructure.encodeStringElement(serialDescriptor, 1, webviewUrls.payment);
        beginStructure.endStructure(serialDescriptor);
    }
}
