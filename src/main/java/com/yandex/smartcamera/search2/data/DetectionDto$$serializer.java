/*
 * Converts DetectionDto objects to and from any kotlinx.serialization format through a single
 * shared INSTANCE. A static descriptor lists 13 named elements whose positions are the indices
 * used by childSerializers, deserialize and serialize, so all four must keep the same order.
 * Decoding reads elements in whatever order the decoder yields them and records each one in a
 * bitmask passed to the DetectionDto constructor. Encoding writes every element in index order,
 * and writes the last element only when it is non-null or the format asks for defaults.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.DecodeErrors$$ExternalSyntheticLambda0;

/**
 * Stateless apart from the shared static descriptor, so the single INSTANCE can be reused by every
 * caller.
 */
public final class DetectionDto$$serializer implements GeneratedSerializer {
    public static final DetectionDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new DetectionDto$$serializer();
        // The count 13 must equal the number of addElement calls below; positions 0 to 12 become
        // the element indices.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.DetectionDto", INSTANCE, 13);
        // The second argument marks an element optional; every element except bubble is false
        // here, so only bubble is optional.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("center", false);
        serialDescriptor.addElement("real_center", false);
        serialDescriptor.addElement("box", false);
        serialDescriptor.addElement("detector_score", false);
        serialDescriptor.addElement("class_id", false);
        serialDescriptor.addElement("class", false);
        serialDescriptor.addElement("detector", false);
        serialDescriptor.addElement("visible", false);
        serialDescriptor.addElement("try_search", false);
        serialDescriptor.addElement("main", false);
        serialDescriptor.addElement("ghost", false);
        serialDescriptor.addElement("bubble", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Serializer array order mirrors the descriptor: index 12 is a nullable string for bubble,
        // and indices 1 and 2 both use the Point serializer.
        KSerializer _nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, Point$$serializer.INSTANCE, Point$$serializer.INSTANCE, Box$$serializer.INSTANCE, FloatSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, _nullableString};
    }

    @Override
    public DetectionDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Dereferences the decoder right away, so a null structure fails here with a
        // NullPointerException rather than inside the loop.
        beginStructure.getClass();
        // Bit i is set once element i has been read; for example, reading only id and box gives 1
        // | 8 = 9.
        int seen = 0;
        // Until their element is read, fields keep these placeholders: null for objects, 0 for
        // numbers and false for booleans.
        String id = null;
        Point center = null;
        Point realCenter = null;
        Box box = null;
        float detectorScore = 0.0f;
        int classId = 0;
        String className = null;
        String detector = null;
        boolean isVisible = false;
        boolean trySearch = false;
        boolean isMain = false;
        boolean ghost = false;
        String bubble = null;
        boolean reading = true;
        while (reading) {
            // The decoder chooses the order, so elements may arrive in any sequence; a repeated
            // index simply overwrites the earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 is the library's signal that no elements remain, and it is the only way the
                // loop ends normally.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The current value is passed as the old value, which lets the Point
                    // serializer merge with it if center appears more than once.
                    center = (Point) beginStructure.decodeSerializableElement(serialDescriptor, 1, Point$$serializer.INSTANCE, center);
                    seen |= 2;
                    break;
                case 2:
                    realCenter = (Point) beginStructure.decodeSerializableElement(serialDescriptor, 2, Point$$serializer.INSTANCE, realCenter);
                    seen |= 4;
                    break;
                case 3:
                    box = (Box) beginStructure.decodeSerializableElement(serialDescriptor, 3, Box$$serializer.INSTANCE, box);
                    seen |= 8;
                    break;
                case 4:
                    detectorScore = beginStructure.decodeFloatElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    classId = beginStructure.decodeIntElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    className = beginStructure.decodeStringElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    detector = beginStructure.decodeStringElement(serialDescriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    isVisible = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                    seen |= 256;
                    break;
                case 9:
                    trySearch = beginStructure.decodeBooleanElement(serialDescriptor, 9);
                    seen |= 512;
                    break;
                case 10:
                    isMain = beginStructure.decodeBooleanElement(serialDescriptor, 10);
                    seen |= 1024;
                    break;
                case 11:
                    ghost = beginStructure.decodeBooleanElement(serialDescriptor, 11);
                    seen |= 2048;
                    break;
                case 12:
                    // bubble is decoded as a nullable string, so an explicit null in the input is
                    // accepted and stored as null.
                    bubble = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, bubble);
                    seen |= 4096;
                    break;
                default:
                    // unknown element index
                    DecodeErrors$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
            }
        }
        // endStructure is reached only on the normal loop exit, after the input has signalled that
        // no elements remain.
        beginStructure.endStructure(serialDescriptor);
        // The mask goes first, so the constructor receives both the values and the record of which
        // elements were actually present.
        return new DetectionDto(seen, id, center, realCenter, box, detectorScore, classId, className, detector, isVisible, trySearch, isMain, ghost, bubble);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The cast throws ClassCastException if the object passed in is not a DetectionDto.
        DetectionDto detectionDto = (DetectionDto) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, detectionDto.id);
        // One Point serializer reference serves both center and realCenter.
        Point$$serializer point$$serializer = Point$$serializer.INSTANCE;
        beginStructure.encodeSerializableElement(serialDescriptor, 1, point$$serializer, detectionDto.center);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, point$$serializer, detectionDto.realCenter);
        beginStructure.encodeSerializableElement(serialDescriptor, 3, Box$$serializer.INSTANCE, detectionDto.box);
        beginStructure.encodeFloatElement(serialDescriptor, 4, detectionDto.detectorScore);
        beginStructure.encodeIntElement(serialDescriptor, 5, detectionDto.classId);
        beginStructure.encodeStringElement(serialDescriptor, 6, detectionDto.className);
        beginStructure.encodeStringElement(serialDescriptor, 7, detectionDto.detector);
        beginStructure.encodeBooleanElement(serialDescriptor, 8, detectionDto.isVisible);
        beginStructure.encodeBooleanElement(serialDescriptor, 9, detectionDto.trySearch);
        beginStructure.encodeBooleanElement(serialDescriptor, 10, detectionDto.isMain);
        beginStructure.encodeBooleanElement(serialDescriptor, 11, detectionDto.ghost);
        // With default format settings a null bubble is omitted entirely, and a non-null bubble is
        // always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || detectionDto.bubble != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, detectionDto.bubble);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
