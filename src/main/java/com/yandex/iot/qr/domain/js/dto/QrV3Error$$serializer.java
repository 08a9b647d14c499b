/*
 * Converts QrV3Error to and from a structure with one required element, "error", whose value is
 * handled by the QrErrorType serializer in QrV3Error.$childSerializers. serialize always writes
 * element 0. deserialize reads element indexes until the decoder signals the end with -1, records
 * in a bit mask which elements it saw, and passes that mask to QrV3Error's two-argument
 * constructor, which throws when "error" never appeared. The descriptor is built once and shared
 * by both directions and by getDescriptor.
 */
package com.yandex.iot.qr.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class QrV3Error$$serializer implements GeneratedSerializer {
    public static final QrV3Error$$serializer INSTANCE = new QrV3Error$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.qr.domain.js.dto.QrV3Error", INSTANCE, 1);
        // The false argument marks "error" as not optional, which agrees with the mask check in
        // QrV3Error.
        pluginGeneratedSerialDescriptor.addElement("error", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses QrV3Error's array, so the element's serializer cannot differ from the one used in
        // serialize and deserialize.
        return new KSerializer[]{QrV3Error.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = QrV3Error.$childSerializers;
        boolean reading = true;
        QrErrorType qrErrorType = null;
        // Bit 0 is set once "error" has been decoded; a value of 0 after the loop means the field
        // was missing.
        int seenMask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in, so if "error" appears twice the later
                // occurrence wins.
                qrErrorType = (QrErrorType) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0], qrErrorType);
                seenMask = 1;
            } else {
                // reports the unknown element index
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                // Any index other than 0 or -1 returns null here, without endStructure being
                // called.
                return null;
            }
        }
        // endStructure runs only after the loop has seen the end marker, which closes the
        // structure on the decoder.
        beginStructure.endStructure(serialDescriptor);
        // If the input had no "error", seenMask is still 0 and this constructor throws instead of
        // building a value.
        return new QrV3Error(seenMask, qrErrorType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QrV3Error qrV3Error = (QrV3Error) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) QrV3Error.$childSerializers[0], qrV3Error.error);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // QrV3Error has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
