/*
 * Converts AutofillResponse to and from any kotlinx.serialization format as a structure of three
 * required elements: a title string, a subtitle string and a coupons list. One shared INSTANCE
 * holds a static descriptor. The descriptor's element order fixes indexes 0, 1 and 2, which
 * childSerializers, deserialize and serialize all use. The coupons serializer comes from
 * AutofillResponse.$childSerializers, so it is built lazily once and shared. Decoding accepts
 * elements in any order and leaves the required-field check to the AutofillResponse constructor.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import java.util.List;

import kotlin.Lazy;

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

public final class AutofillResponse$$serializer implements GeneratedSerializer {
    public static final AutofillResponse$$serializer INSTANCE = new AutofillResponse$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.slidepanel.tab.elements.raw.AutofillResponse", INSTANCE, 3);
        // The false flag marks each element as required. The position given by addElement order
        // must match the bit set for it in deserialize and the mask 7 checked by AutofillResponse.
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        pluginGeneratedSerialDescriptor.addElement("coupons", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        Lazy[] lazySerializers = AutofillResponse.$childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 2 is the only non-null entry of the lazy array; getValue builds the coupons
        // serializer on first use and returns the same one afterwards.
        return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) lazySerializers[2].getValue()};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = AutofillResponse.$childSerializers;
        beginStructure.getClass();

        String title = null;
        String subtitle = null;
        List coupons = null;
        boolean reading = true;
        // Bit mask of elements read: 1 for title, 2 for subtitle, 4 for coupons. Input holding
        // only title and coupons ends at 1 | 4 = 5, which the constructor rejects because 5 & 7 is
        // not 7.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements. If an element repeats, it is decoded
            // again over the earlier value and its bit simply stays set.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    title = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    subtitle = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    coupons = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) $childSerializers[2].getValue(), coupons);
                    seenFields |= 4;
                } else {
                    // Any other index is passed to bl0$$ExternalSyntheticLambda0.m, and
                    // deserialize then returns null.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing required fields are caught in the constructor through the mask, not in this
        // loop.
        return new AutofillResponse(seenFields, title, subtitle, coupons);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        AutofillResponse autofillResponse = (AutofillResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = AutofillResponse.$childSerializers;

        beginStructure.encodeStringElement(serialDescriptor, 0, autofillResponse.title);
        beginStructure.encodeStringElement(serialDescriptor, 1, autofillResponse.subtitle);
        // All three elements are written every time, with no null or default check, because none
        // of them is optional.
        beginStructure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) $childSerializers[2].getValue(), autofillResponse.coupons);
        beginStructure.endStructure(serialDescriptor);
    }
}
