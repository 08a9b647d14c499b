/*
 * Converts ProtoNeuroState to and from a kotlinx.serialization structure of two required string
 * elements, prompt and editorType, tagged with protobuf numbers 1 and 2. The static descriptor is
 * built once and shared by serialize, deserialize and getDescriptor. serialize writes both
 * elements in index order. deserialize reads elements in whatever order the decoder reports them,
 * records each one in a bit mask, and leaves the completeness check to the ProtoNeuroState
 * constructor.
 */
package com.yandex.browser.session.tabstates.impl.proto;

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

public final class ProtoNeuroState$$serializer implements GeneratedSerializer {

    public static final ProtoNeuroState$$serializer INSTANCE = new ProtoNeuroState$$serializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.session.tabstates.impl.proto.ProtoNeuroState", INSTANCE, 2);
        serialDesc.addElement("prompt", false);
        // pushAnnotation applies to the element just added, so each addElement must come before
        // its ProtoNumber. These numbers are the wire tags, and changing them stops bytes written
        // earlier from decoding into the same fields.
        serialDesc.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 0));
        serialDesc.addElement("editorType", false);
        serialDesc.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 0));
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        String editorType = null;
        String prompt = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's end-of-structure signal. Element indices follow the descriptor
            // order: 0 is prompt and 1 is editorType.
            int index = composite.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        editorType = composite.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                    } else {
                        // Any other index is passed to bl0$$ExternalSyntheticLambda0.m, and no
                        // object is returned.
                        bl0$$ExternalSyntheticLambda0.m(index);
                        return null;
                    }
                } else {
                    prompt = composite.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDesc);
        // A missing element leaves its string null and its bit clear. For example, seen is 2 when
        // only editorType arrived, which the constructor rejects.
        return new ProtoNeuroState(seen, prompt, editorType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProtoNeuroState state = (ProtoNeuroState) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        composite.encodeStringElement(serialDesc, 0, state.prompt);
        composite.encodeStringElement(serialDesc, 1, state.editorType);
        composite.endStructure(serialDesc);
    }
}
