/*
 * Converts SatelliteDeviceInfo to and from kotlinx.serialization formats as a structure of three
 * optional, nullable string fields: deviceId, version and platform. The descriptor built in the
 * static block assigns their names and indexes 0 to 2. deserialize and serialize must use those
 * same indexes, as childSerializers does. Decoding accepts the keys in any order and passes a bit
 * mask of the ones it saw to SatelliteDeviceInfo's constructor.
 */
package com.yandex.iot.cherry.js.dto.ota.check;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SatelliteDeviceInfo$$serializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, which needs it when building the descriptor.
     */
    public static final SatelliteDeviceInfo$$serializer INSTANCE = new SatelliteDeviceInfo$$serializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    /**
     * One nullable string serializer per element, in index order, so a JSON null is valid for
     * every field.
     */
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    public final Object deserialize(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.getClass();
        SerialDescriptor serialDescriptor = SatelliteDeviceInfo$$serializer.descriptor;
        // A key missing from the input leaves its local at null.
        String deviceId = null;
        String version = null;
        String platform = null;
        // Bits 1, 2 and 4 stand for deviceId, version and platform. For example, input with
        // deviceId and platform gives 1 | 4 = 5.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            // Returns -1 once all keys are read. Otherwise returns the index the descriptor
            // assigns to the key just reached.
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                deviceId = (String) structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceId);
                seen |= 1;
            } else if (index == 1) {
                version = (String) structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
                seen |= 2;
            } else {
                if (index != 2) {
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
                platform = (String) structure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, platform);
                seen |= 4;
            }
        }
        // Closes the structure before the object is constructed, matching the beginStructure call
        // above.
        structure.endStructure(serialDescriptor);
        // The mask comes first, followed by the three values in descriptor order.
        return new SatelliteDeviceInfo(seen, deviceId, version, platform);
    }

    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SatelliteDeviceInfo satelliteDeviceInfo = (SatelliteDeviceInfo) obj;
        String deviceId = satelliteDeviceInfo.deviceId;
        String version = satelliteDeviceInfo.version;
        String platform = satelliteDeviceInfo.platform;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // A null field is skipped unless the encoder asks for default values to be written. A
        // non-null field is always written.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || deviceId != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceId);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || version != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || platform != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, platform);
        }
        structure.endStructure(serialDescriptor);
    }

    /**
     * No type parameters, so an empty array is returned.
     */
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The third argument, 3, is the element count and must equal the number of addElement
        // calls that follow. Every element is added with the optional flag set to true.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.ota.check.SatelliteDeviceInfo", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("deviceId", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        pluginGeneratedSerialDescriptor.addElement("platform", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
