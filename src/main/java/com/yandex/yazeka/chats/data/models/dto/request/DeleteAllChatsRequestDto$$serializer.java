/*
 * Serializer singleton for DeleteAllChatsRequestDto, whose descriptor declares a single required
 * boolean element named RemoveAll. serialize writes removeAll as element 0. deserialize reads
 * elements until the decoder reports the end, records in a bitmask which ones appeared, and hands
 * the mask and value to the DTO's two-argument constructor, which rejects input that lacks the
 * field. childSerializers lists one BooleanSerializer to match element 0.
 */
package com.yandex.yazeka.chats.data.models.dto.request;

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

public final class DeleteAllChatsRequestDto$$serializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already non-null when the descriptor constructor
     * receives it.
     */
    public static final DeleteAllChatsRequestDto$$serializer INSTANCE = new DeleteAllChatsRequestDto$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The trailing 1 is the element count and must match the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.yazeka.chats.data.models.dto.request.DeleteAllChatsRequestDto", INSTANCE, 1);
        // The wire name RemoveAll differs from the field name removeAll; false marks it as
        // required, not optional.
        pluginDescriptor.addElement("RemoveAll", false);
        descriptor = pluginDescriptor;
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = DeleteAllChatsRequestDto$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seen = 0;
        boolean removeAll = false;
        while(decoding) {
            // -1 is the decoder's end-of-structure marker, and any other index must be 0.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    decoding = false;
                    break;
                }
                case 0: {
                    removeAll = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    // Sets bit 0. For example, an input with only RemoveAll false gives seen 1 and
                    // removeAll false, while an empty object leaves seen 0 and the DTO constructor
                    // throws.
                    seen = 1;
                    break;
                }
                default: {
                    // Any index other than 0 is an unknown field.
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure only after the loop has consumed every element.
        compositeDecoder.endStructure(serialDescriptor);
        return new DeleteAllChatsRequestDto(seen, removeAll);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DeleteAllChatsRequestDto$$serializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeleteAllChatsRequestDto request = (DeleteAllChatsRequestDto)value;
        SerialDescriptor serialDescriptor = DeleteAllChatsRequestDto$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Written unconditionally, so the default true value also appears in the output.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, request.removeAll);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
