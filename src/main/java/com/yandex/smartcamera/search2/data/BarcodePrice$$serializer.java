/*
 * Converts BarcodePrice to and from a two-element kotlinx.serialization structure: index 0
 * "currency", a nullable string, and index 1 "value", a double. The static block creates the
 * single INSTANCE and then the descriptor that every method reads through getDescriptor. serialize
 * writes both elements in index order. deserialize reads them in whatever order the decoder yields
 * them and records which ones arrived in a bitmask that it hands to the BarcodePrice constructor.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.UnknownFieldThrower;

public final class BarcodePrice$$serializer implements GeneratedSerializer {
    public static final BarcodePrice$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions line up with element indices, so currency's serializer is wrapped with
        // getNullable to match the nullable encode and decode calls below.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        Object currency = null;
        // These starting values stay in place for any element the input never supplies, and the
        // constructor then receives them with that element's bit clear.
        double value = 0.0;
        // Bit n is set when element n has been read: an input with only value gives 2, and one
        // with both elements gives 3.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The currency already held is passed as the previous value, so a repeated key is
                // decoded with the earlier result available.
                currency = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, currency);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                value = structure.decodeDoubleElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Any index above 1 goes to UnknownFieldThrower, and null is returned if that call
                // comes back.
                UnknownFieldThrower.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        structure.endStructure(serialDescriptor);
        // Constructor arguments come in the order value, mask, currency, which is not the element
        // order.
        return new BarcodePrice(value, seenFields, (String) currency);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BarcodePrice barcodePrice = (BarcodePrice) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        structure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, barcodePrice.currency);
        structure.encodeDoubleElement(serialDescriptor, 1, barcodePrice.value);
        structure.endStructure(serialDescriptor);
    }

    static {
        BarcodePrice$$serializer barcodePrice$$serializer = new BarcodePrice$$serializer();
        INSTANCE = barcodePrice$$serializer;
        // The descriptor is given this same serializer object, and its size of 2 must equal the
        // number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.BarcodePrice", barcodePrice$$serializer, 2);
        // false marks the element as not optional; these names are the keys read and written,
        // listed in index order.
        pluginGeneratedSerialDescriptor.addElement("currency", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
