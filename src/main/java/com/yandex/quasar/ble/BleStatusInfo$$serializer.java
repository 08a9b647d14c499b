/*
 * Implements kotlinx serialization for BleStatusInfo, mapping auth, location and power to element
 * indices 0, 1 and 2. Encoding writes all three fields in index order. Decoding accepts fields in
 * whatever order the format reports them and records each one in a bitmask. That mask goes to
 * BleStatusInfo's four-argument constructor, which rejects input where any field is absent. Both
 * directions take their per-field serializers from BleStatusInfo.$childSerializers, so encoding
 * and decoding always use the same serializer for a given index.
 */
package com.yandex.quasar.ble;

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

public final class BleStatusInfo$$serializer implements GeneratedSerializer {

    @NotNull
    private static final SerialDescriptor descriptor;

    /**
     * INSTANCE is assigned before the static block runs, so the descriptor built there receives a
     * non-null serializer reference.
     */
    public static final BleStatusInfo$$serializer INSTANCE = new BleStatusInfo$$serializer();

    static {
        // The order of the addElement calls defines the indices used in deserialize and serialize.
        // The false flag marks each element as non-optional, which is why all three bits must be
        // present after decoding.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.quasar.ble.BleStatusInfo", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("auth", false);
        pluginGeneratedSerialDescriptor.addElement("location", false);
        pluginGeneratedSerialDescriptor.addElement("power", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // A new array is returned on each call, so callers never receive the shared static array
        // itself.
        KSerializer[] kSerializerArr = BleStatusInfo.$childSerializers;
        return new KSerializer[]{kSerializerArr[0], kSerializerArr[1], kSerializerArr[2]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = BleStatusInfo.$childSerializers;
        BleAuthStatus auth = null;
        BleAuthStatus location = null;
        BlePowerStatus power = null;
        // One bit per decoded field: 1 = auth, 2 = location, 4 = power.
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 signals the end of the structure. Formats may report elements in any order, so
            // JSON {"power":…,"auth":…} yields 2, then 0, then -1.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The previously decoded value is passed in, so a repeated key is decoded with the
                // earlier value available and the last occurrence wins.
                auth = (BleAuthStatus) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], auth);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                location = (BleAuthStatus) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], location);
                seenFields |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    // Any index other than -1, 0, 1 or 2 is passed to this helper, and decoding
                    // stops with null.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                power = (BlePowerStatus) beginStructure.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], power);
                seenFields |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // If the input has only auth and power, seenFields is 1|4 = 5. The constructor's check 5 &
        // 7 != 7 then fails and reports the missing location field.
        return new BleStatusInfo(seenFields, auth, location, power);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(@NotNull Encoder encoder, Object value) {
        BleStatusInfo bleStatusInfo = (BleStatusInfo) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = BleStatusInfo.$childSerializers;
        // Every element is written unconditionally and in descriptor order, so the encoded form
        // always contains all three keys.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], bleStatusInfo.auth);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], bleStatusInfo.location);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], bleStatusInfo.power);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so no type-argument serializers are needed.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
