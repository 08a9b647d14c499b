/*
 * Converts LinkUploadResultDto, a wrapper whose single required element is "LinkUploadResult", and
 * hands the nested object to LinkUploadResultData$$serializer.INSTANCE. deserialize reads until
 * the decoder reports the end and notes whether element 0 appeared. The LinkUploadResultDto
 * constructor then rejects input that lacks it. serialize always writes that one element, so the
 * output nests the data object under this key.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class LinkUploadResultDto$$serializer implements GeneratedSerializer {

    @NotNull
    public static final LinkUploadResultDto$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;
    static {
        LinkUploadResultDto$$serializer linkUploadResultDto$$serializer = new LinkUploadResultDto$$serializer();
        INSTANCE = linkUploadResultDto$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.LinkUploadResultDto", linkUploadResultDto$$serializer, 1);
        // "LinkUploadResult" is the wire name, so changing this string changes the accepted
        // format.
        pluginGeneratedSerialDescriptor.addElement("LinkUploadResult", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LinkUploadResultData$$serializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        Object data = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    // Any index other than 0 throws UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
                }
                data = beginStructure.decodeSerializableElement(serialDescriptor, 0, LinkUploadResultData$$serializer.INSTANCE, data);
                // With one element the mask is either 0 or 1, so a plain assignment is enough. A
                // repeated key decodes again, with the earlier value passed in.
                seen = 1;
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new LinkUploadResultDto(seen, (LinkUploadResultData) data);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        LinkUploadResultDto linkUploadResultDto = (LinkUploadResultDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, LinkUploadResultData$$serializer.INSTANCE, linkUploadResultDto.data);
        beginStructure.endStructure(serialDescriptor);
    }
}
