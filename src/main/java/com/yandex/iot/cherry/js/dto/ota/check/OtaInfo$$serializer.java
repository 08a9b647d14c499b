/*
 * Converts OtaInfo to and from kotlinx.serialization formats as a structure of five optional,
 * nullable fields: hasUpdate, version, downloadUrl, crc32 and critical. The static descriptor
 * fixes each field's name and index. childSerializers, deserialize and serialize all rely on those
 * same indexes 0 through 4, so they must be changed together. Decoding reads fields in whatever
 * order the input gives them and records which ones arrived in a bit mask handed to OtaInfo's
 * constructor. Encoding writes the fields in index order.
 */
package com.yandex.iot.cherry.js.dto.ota.check;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class OtaInfo$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance. The static block passes it into the descriptor, which works because
     * this field is declared, and so initialized, before that block runs.
     */
    public static final OtaInfo$$serializer INSTANCE = new OtaInfo$$serializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    /**
     * Element serializers must follow the descriptor's index order: Boolean, String, String, Long,
     * Boolean. Each one is wrapped as nullable, so an explicit null in the input is accepted for
     * any field.
     */
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        KSerializer nullableBoolean = BuiltinSerializersKt.getNullable(booleanSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{nullableBoolean, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    public final Object deserialize(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.getClass();
        SerialDescriptor serialDescriptor = OtaInfo$$serializer.descriptor;
        // Each field stays null when its key never appears in the input.
        Boolean hasUpdate = null;
        String version = null;
        String downloadUrl = null;
        Long crc32 = null;
        Boolean critical = null;
        // Bit i marks element i as read. For example, input holding only version and crc32 gives 2
        // | 8 = 10. A key that repeats only sets its bit again.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            // A result of -1 (CompositeDecoder.DECODE_DONE) means no elements remain, which ends
            // the loop. Otherwise the result is the descriptor index of the next key read.
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The value decoded so far is passed in as the previous value for this element.
                hasUpdate = (Boolean) structure.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, hasUpdate);
                seen |= 1;
            } else if (index == 1) {
                version = (String) structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
                seen |= 2;
            } else if (index == 2) {
                downloadUrl = (String) structure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, downloadUrl);
                seen |= 4;
            } else if (index == 3) {
                crc32 = (Long) structure.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, crc32);
                seen |= 8;
            } else {
                if (index != 4) {
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
                critical = (Boolean) structure.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, critical);
                seen |= 16;
            }
        }
        // Must run after the loop so the decoder can finish the structure before the object is
        // built.
        structure.endStructure(serialDescriptor);
        // The mask goes in ahead of the values, in the constructor's parameter order.
        return new OtaInfo(seen, hasUpdate, version, downloadUrl, crc32, critical);
    }

    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        OtaInfo otaInfo = (OtaInfo) obj;
        Boolean hasUpdate = otaInfo.hasUpdate;
        String version = otaInfo.version;
        String downloadUrl = otaInfo.downloadUrl;
        Long crc32 = otaInfo.crc32;
        Boolean critical = otaInfo.critical;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // A field is written when it is non-null, or when the encoder reports that defaults should
        // be encoded. With a format such as Json whose encodeDefaults is off, a null field is left
        // out of the output entirely.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || hasUpdate != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, hasUpdate);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || version != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || downloadUrl != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, downloadUrl);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || crc32 != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, crc32);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || critical != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, critical);
        }
        structure.endStructure(serialDescriptor);
    }

    /**
     * OtaInfo has no type parameters, so there are no serializers to supply.
     */
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The serial name is the class's full name and the element count is 5. That count must
        // equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.ota.check.OtaInfo", INSTANCE, 5);
        // The true flag marks the element optional, so input that lacks this key still decodes
        // instead of failing.
        pluginGeneratedSerialDescriptor.addElement("hasUpdate", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
        pluginGeneratedSerialDescriptor.addElement("crc32", true);
        pluginGeneratedSerialDescriptor.addElement("critical", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
