/*
 * Converts Point to and from a kotlinx.serialization format as a structure with two double
 * elements named "x" and "y". The static block creates the single INSTANCE and a descriptor whose
 * element order, x at index 0 and y at index 1, the encode and decode calls rely on. Deserialize
 * loops over element indexes until the decoder reports none left, records each element read in a
 * bit mask, and passes the mask with the values to the Point mask constructor, which throws when
 * either coordinate is absent.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class Point$$serializer implements GeneratedSerializer {
    public static final Point$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One DoubleSerializer covers both coordinates, in descriptor order.
        return new KSerializer[]{doubleSerializer, doubleSerializer};
    }

    static {
        Point$$serializer point$$serializer = new Point$$serializer();
        INSTANCE = point$$serializer;
        // The count 2 must match the two addElement calls; false marks x and y as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.Point", point$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("x", false);
        pluginGeneratedSerialDescriptor.addElement("y", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        // Bit 1 records "x" and bit 2 records "y"; unread coordinates stay 0.0 but the constructor
        // rejects them anyway.
        int i = 0;
        double d = 0.0d;
        double d2 = 0.0d;
        while (z) {
            // -1 ends the loop; indexes other than 0 and 1 throw UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                d = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                d2 = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input with only "y" gives mask 2, and Point(2, 0.0, y) throws because 2 & 3 is
        // not 3.
        return new Point(i, d, d2);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // The parameter is typed Object, so passing anything but a Point fails here with
        // ClassCastException.
        Point point = (Point) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeDoubleElement(serialDescriptor, 0, point.x);
        beginStructure.encodeDoubleElement(serialDescriptor, 1, point.y);
        beginStructure.endStructure(serialDescriptor);
    }
}
