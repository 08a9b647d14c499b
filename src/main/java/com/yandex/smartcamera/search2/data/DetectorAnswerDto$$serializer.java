/*
 * Converts DetectorAnswerDto to and from a kotlinx.serialization structure of four elements,
 * "data", "ReqId", "data_ocr" and "CbirId", using one shared descriptor built once in the static
 * block. The descriptor's element order sets the indices 0 to 3 that childSerializers, deserialize
 * and serialize all use, so the three must change together with it. Decoding collects whichever
 * elements the format reports and passes a bitmask of the ones it saw to the DetectorAnswerDto
 * constructor. Encoding always writes "data" and writes the three nullable elements only when they
 * are set or when the format asks for defaults.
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

public final class DetectorAnswerDto$$serializer implements GeneratedSerializer {

    /**
     * One shared instance serves every call, since the class keeps only static state.
     */
    @NotNull
    public static final DetectorAnswerDto$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;
    static {
        DetectorAnswerDto$$serializer detectorAnswerDtoSerializer = new DetectorAnswerDto$$serializer();
        INSTANCE = detectorAnswerDtoSerializer;
        // The string is the structure's serial name, and 4 is its element count, which must match
        // the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.DetectorAnswerDto", detectorAnswerDtoSerializer, 4);
        // The second argument marks an element optional: "data" is required, while the other three
        // may be missing from input.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("ReqId", true);
        pluginGeneratedSerialDescriptor.addElement("data_ocr", true);
        pluginGeneratedSerialDescriptor.addElement("CbirId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Serializers in element-index order: index 0 is non-null, and indices 1 to 3 are wrapped with
     * getNullable so that null values can be read and written.
     */
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{DetectorAnswerData$$serializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OcrDto$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        Object data = null;
        Object reqId = null;
        Object ocr = null;
        Object cbirId = null;
        int elementIndex;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // Gives the next element index found by the format, or -1 when the structure has no
            // more elements, which ends the loop.
            elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                // Any index outside 0 to 3 does not belong to this descriptor.
                                throw new UnknownFieldException(elementIndex);
                            }
                            cbirId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, cbirId);
                            // Each element sets the bit for its index (1, 2, 4 or 8); input
                            // holding only "data" and "CbirId" leaves the mask at 1 | 8 = 9.
                            seen |= 8;
                        } else {
                            ocr = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, OcrDto$$serializer.INSTANCE, ocr);
                            seen |= 4;
                        }
                    } else {
                        reqId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, reqId);
                        seen |= 2;
                    }
                } else {
                    data = beginStructure.decodeSerializableElement(serialDescriptor, 0, DetectorAnswerData$$serializer.INSTANCE, data);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Elements that never appeared stay null here, and their bits are clear in the mask passed
        // along.
        return new DetectorAnswerDto(seen, (DetectorAnswerData) data, (String) reqId, (OcrDto) ocr, (String) cbirId);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        DetectorAnswerDto detectorAnswerDto = (DetectorAnswerDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        DetectorAnswerData$$serializer detectorAnswerData$$serializer = DetectorAnswerData$$serializer.INSTANCE;
        DetectorAnswerData detectorAnswerData = detectorAnswerDto.data;
        String cbirId = detectorAnswerDto.cbirId;
        OcrDto ocrDto = detectorAnswerDto.ocr;
        String reqId = detectorAnswerDto.reqId;
        // "data" is required, so it is written every time.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, detectorAnswerData$$serializer, detectorAnswerData);
        // A null reqId is left out unless the format encodes default values; elements 2 and 3
        // follow the same rule.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || reqId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, reqId);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || ocrDto != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, OcrDto$$serializer.INSTANCE, ocrDto);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || cbirId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, cbirId);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
