/*
 * Converts LinkUploadResultData to and from a three-element kotlinx.serialization structure,
 * "FileGuid", "PreviewUrl" and "MimeType", using one static descriptor whose element order gives
 * the indices 0 to 2 used by every method here. Deserialize reads elements in whatever order the
 * format reports them, records each one in a bitmask and passes that mask with the values to the
 * LinkUploadResultData constructor. Serialize always writes "FileGuid" as a plain string and
 * writes the two nullable strings only when they are set or when the format asks for defaults.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class LinkUploadResultData$$serializer implements GeneratedSerializer {

    @NotNull
    public static final LinkUploadResultData$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;
    static {
        LinkUploadResultData$$serializer linkUploadResultDataSerializer = new LinkUploadResultData$$serializer();
        INSTANCE = linkUploadResultDataSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.LinkUploadResultData", linkUploadResultDataSerializer, 3);
        // "FileGuid" is the only required element, while "PreviewUrl" and "MimeType" are marked
        // optional.
        pluginGeneratedSerialDescriptor.addElement("FileGuid", false);
        pluginGeneratedSerialDescriptor.addElement("PreviewUrl", true);
        pluginGeneratedSerialDescriptor.addElement("MimeType", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 uses the plain string serializer, which matches decodeStringElement and
        // encodeStringElement for guid, and indices 1 and 2 use its nullable form.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        Object previewUrl = null;
        Object mimeType = null;
        // guid stays null only if "FileGuid" never appears, and in that case bit 1 is missing from
        // the mask.
        String guid = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 means the format has no more elements for this structure.
            int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            // Any index other than 0, 1 or 2 is not part of this descriptor.
                            throw new UnknownFieldException(elementIndex);
                        }
                        mimeType = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mimeType);
                        // Bits 1, 2 and 4 stand for indices 0, 1 and 2; input with only "FileGuid"
                        // and "MimeType" gives 1 | 4 = 5.
                        seen |= 4;
                    } else {
                        previewUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, previewUrl);
                        seen |= 2;
                    }
                } else {
                    guid = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new LinkUploadResultData(seen, guid, (String) previewUrl, (String) mimeType);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        LinkUploadResultData linkUploadResultData = (LinkUploadResultData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        String guid = linkUploadResultData.guid;
        String mimeType = linkUploadResultData.mimeType;
        String previewUrl = linkUploadResultData.previewUrl;
        // "FileGuid" is required, so it is always written as a plain string.
        beginStructure.encodeStringElement(serialDescriptor, 0, guid);
        // A null previewUrl or mimeType is omitted unless the format encodes default values.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || previewUrl != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, previewUrl);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || mimeType != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mimeType);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
