/*
 * Converts DeviceStateWeb to and from any kotlinx.serialization format as a structure of five
 * required elements: timestamp, bleConnectionState, data, deviceType and macAddress. The static
 * block builds the single shared descriptor and INSTANCE, and both deserialize and serialize
 * address elements by the index order set there. The nested connection state and byte list go
 * through the serializers in DeviceStateWeb.$childSerializers, while the long and the two strings
 * use the encoder's primitive calls. Deserialize gathers whatever fields appear, then hands a
 * presence mask to DeviceStateWeb's synthetic constructor, which rejects input that lacks any
 * field.
 */
package com.yandex.iot.cherry.js.dto.state;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class DeviceStateWeb$$serializer implements GeneratedSerializer {
    @NotNull
    private static final SerialDescriptor descriptor;
    public static final DeviceStateWeb$$serializer INSTANCE;

    /**
     * Returns one serializer per element in descriptor order; slots 0, 3 and 4 of
     * $childSerializers are null, so the primitive long and string serializers are supplied here
     * instead.
     */
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = DeviceStateWeb.$childSerializers;
        return new KSerializer[]{LongSerializer.INSTANCE, serializers[1], serializers[2], StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        DeviceStateWeb$$serializer serializer = new DeviceStateWeb$$serializer();
        INSTANCE = serializer;
        // The element count 5 must match the addElement calls below, and passing false marks each
        // element as required rather than optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.state.DeviceStateWeb", serializer, 5);
        pluginGeneratedSerialDescriptor.addElement("timestamp", false);
        pluginGeneratedSerialDescriptor.addElement("bleConnectionState", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("deviceType", false);
        pluginGeneratedSerialDescriptor.addElement("macAddress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public DeviceStateWeb deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = DeviceStateWeb.$childSerializers;
        String deviceType = null;
        Object connectionState = null;
        String macAddress = null;
        Object data = null;
        long timestamp = 0;
        boolean reading = true;
        // bit mask of the fields that were present in the input
        int seenFields = 0;
        // Elements may arrive in any order the format yields, so the loop dispatches on the index
        // until decodeElementIndex reports -1, meaning the structure is finished. A key repeated
        // in the input overwrites the earlier long or string, while serializable elements receive
        // the previously decoded value as their old value.
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                timestamp = beginStructure.decodeLongElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                connectionState = beginStructure.decodeSerializableElement(serialDescriptor, 1, serializers[1], connectionState);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                data = beginStructure.decodeSerializableElement(serialDescriptor, 2, serializers[2], data);
                seenFields |= 4;
            } else if (decodeElementIndex == 3) {
                deviceType = beginStructure.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            } else if (decodeElementIndex == 4) {
                macAddress = beginStructure.decodeStringElement(serialDescriptor, 4);
                seenFields |= 16;
            } else {
                // unknown element index
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        // Missing fields are not checked here; the constructor compares seenFields with 31, so
        // input carrying only timestamp and data, for example, gives mask 1|4 = 5 and fails there.
        beginStructure.endStructure(serialDescriptor);
        return new DeviceStateWeb(seenFields, timestamp, (DeviceConnectionState) connectionState, (List) data, deviceType, macAddress);
    }

    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        DeviceStateWeb deviceStateWeb = (DeviceStateWeb) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = DeviceStateWeb.$childSerializers;
        // All five elements are written on every call in descriptor order, with no default values
        // skipped, matching the rule that each one must be present when read back.
        beginStructure.encodeLongElement(serialDescriptor, 0, deviceStateWeb.timestamp);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, serializers[1], deviceStateWeb.deviceConnectionState);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, serializers[2], deviceStateWeb.data);
        beginStructure.encodeStringElement(serialDescriptor, 3, deviceStateWeb.deviceType);
        beginStructure.encodeStringElement(serialDescriptor, 4, deviceStateWeb.macAddress);
        beginStructure.endStructure(serialDescriptor);
    }
}
