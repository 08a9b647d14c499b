/*
 * Converts PolyCoeffs to and from a kotlinx.serialization format as a structure of five doubles,
 * "a0" to "a3" and "hh", followed by one boolean, "fromXtoY". The static block creates the single
 * INSTANCE and the six-element descriptor whose indexes 0 to 5 drive every encode call and decode
 * branch. Deserialize reads elements in whatever order the input gives them, sets one mask bit per
 * element, and passes the mask and values to the PolyCoeffs mask constructor, which throws unless
 * all six bits are set. Reordering descriptor elements without changing the switch cases and
 * encode calls would put values into the wrong fields.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class PolyCoeffs$$serializer implements GeneratedSerializer<PolyCoeffs> {
    public static final PolyCoeffs$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Five DoubleSerializers then one BooleanSerializer, matching descriptor indexes 0 to 4
        // and 5.
        return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, BooleanSerializer.INSTANCE};
    }

    static {
        PolyCoeffs$$serializer polyCoeffs$$serializer = new PolyCoeffs$$serializer();
        INSTANCE = polyCoeffs$$serializer;
        // The count 6 must equal the number of addElement calls below; every element is marked
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.PolyCoeffs", polyCoeffs$$serializer, 6);
        pluginGeneratedSerialDescriptor.addElement("a0", false);
        pluginGeneratedSerialDescriptor.addElement("a1", false);
        pluginGeneratedSerialDescriptor.addElement("a2", false);
        pluginGeneratedSerialDescriptor.addElement("a3", false);
        pluginGeneratedSerialDescriptor.addElement("hh", false);
        // The serial name uses a lowercase t, "fromXtoY", while the Java field is fromXToY, so
        // encoded data carries the lowercase form.
        pluginGeneratedSerialDescriptor.addElement("fromXtoY", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final PolyCoeffs deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Mask bits are 1, 2, 4, 8, 16 and 32 for indexes 0 to 5; all six together make 63.
        int i = 0;
        boolean decodeBooleanElement = false;
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        double d4 = 0.0d;
        double d5 = 0.0d;
        boolean z = true;
        while (z) {
            // -1 ends the loop, 0 to 5 select a field, and any other index throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    d = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    d2 = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    d3 = beginStructure.decodeDoubleElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    d4 = beginStructure.decodeDoubleElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    d5 = beginStructure.decodeDoubleElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    decodeBooleanElement = beginStructure.decodeBooleanElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Arguments follow descriptor order: mask, a0, a1, a2, a3, hh, fromXToY; example, input
        // missing "hh" yields mask 47 and the constructor throws.
        return new PolyCoeffs(i, d, d2, d3, d4, d5, decodeBooleanElement);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, PolyCoeffs obj) {
        PolyCoeffs polyCoeffs = (PolyCoeffs) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeDoubleElement(serialDescriptor, 0, polyCoeffs.a0);
        beginStructure.encodeDoubleElement(serialDescriptor, 1, polyCoeffs.a1);
        beginStructure.encodeDoubleElement(serialDescriptor, 2, polyCoeffs.a2);
        beginStructure.encodeDoubleElement(serialDescriptor, 3, polyCoeffs.a3);
        beginStructure.encodeDoubleElement(serialDescriptor, 4, polyCoeffs.hh);
        // The boolean goes last at index 5 even though the class declares fromXToY before hh.
        beginStructure.encodeBooleanElement(serialDescriptor, 5, polyCoeffs.fromXToY);
        beginStructure.endStructure(serialDescriptor);
    }
}
