/*
 * Converts OnNativeEventDirectivePayload to and from any kotlinx format as a two-field structure,
 * "source" then "type". Both directions share the static descriptor and the payload's lazy child
 * serializers, indexed 0 for source and 1 for type, so the descriptor's element order and the
 * array order must match. Decoding records each field it sees in a bitmask and leaves the
 * missing-field check to the payload's three-argument constructor.
 */
package com.yandex.browser.alice.tab.quark;

import kotlin.Lazy;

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

public final class OnNativeEventDirectivePayload$$serializer implements GeneratedSerializer {
    public static final OnNativeEventDirectivePayload$$serializer INSTANCE = new OnNativeEventDirectivePayload$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.yandex.browser.alice.tab.quark.OnNativeEventDirectivePayload", INSTANCE, 2);
        // The false flag marks both elements as required; their positions, 0 and 1, are the
        // indices that deserialize and serialize use.
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reading each lazy here forces the child serializers to be built; the result has one
        // entry per element, two in all.
        Lazy[] childSerializers = OnNativeEventDirectivePayload.$childSerializers;
        KSerializer[] serializers = new KSerializer[childSerializers.length];
        for (int i = 0; i < childSerializers.length; i++) {
            serializers[i] = (KSerializer) childSerializers[i].getValue();
        }
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder output = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = OnNativeEventDirectivePayload.$childSerializers;
        NativeEventSource source = null;
        NativeEventType type = null;
        // Bit 0 is set when source is read and bit 1 when type is read; for example, input holding
        // only "type" ends with seenFields = 2.
        int seenFields = 0;
        boolean unfinished = true;
        while (unfinished) {
            int decodeElementIndex = output.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal, so the loop stops once the input has no
            // more elements.
            if (decodeElementIndex == -1) {
                unfinished = false;
            } else if (decodeElementIndex == 0) {
                // The current value is passed as the previous one, so a repeated "source" key is
                // decoded again over what was read before, and bit 0 simply stays set.
                source = (NativeEventSource) output.decodeSerializableElement(serialDescriptor, 0,
                        (KSerializer) childSerializers[0].getValue(), source);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                type = (NativeEventType) output.decodeSerializableElement(serialDescriptor, 1,
                        (KSerializer) childSerializers[1].getValue(), type);
                seenFields |= 2;
            } else {
                // Any index other than -1, 0 or 1 goes to bl0$$ExternalSyntheticLambda0.m, and the
                // method then returns null without calling endStructure.
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        output.endStructure(serialDescriptor);
        // Absent fields are still null here; the constructor rejects any mask other than 3 before
        // they could be stored.
        return new OnNativeEventDirectivePayload(seenFields, source, type);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OnNativeEventDirectivePayload payload = (OnNativeEventDirectivePayload) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = OnNativeEventDirectivePayload.$childSerializers;
        // Both fields are written every time, in descriptor order, with no check for default
        // values.
        output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(),
                payload.source);
        output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) childSerializers[1].getValue(),
                payload.type);
        output.endStructure(serialDescriptor);
    }
}
