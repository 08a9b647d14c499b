/*
 * Reads and writes DetectorAnswerData as a structure with one required element, detections, which
 * holds a list of DetectionDto. The list serializer is not built here but taken from
 * DetectorAnswerData.$childSerializers, a lazily created array. childSerializers, deserialize and
 * serialize all read that array, so each uses the same ListSerializer over
 * DetectionDto$$serializer. Decoding tracks the single element in bit 1 of a mask and leaves the
 * presence check to DetectorAnswerData's two-argument constructor.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.DecodeErrors$$ExternalSyntheticLambda0;

public final class DetectorAnswerData$$serializer implements GeneratedSerializer {
    public static final DetectorAnswerData$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new DetectorAnswerData$$serializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.DetectorAnswerData", INSTANCE, 1);
        serialDescriptor.addElement("detections", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // getValue creates the list serializer on first use and returns the same one afterwards.
        return new KSerializer[]{(KSerializer) DetectorAnswerData.$childSerializers[0].getValue()};
    }

    @Override
    public DetectorAnswerData deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // The lazy array is fetched once before the loop, and its entry is only resolved when
        // index 0 actually appears.
        Lazy[] lazyArr = DetectorAnswerData.$childSerializers;
        beginStructure.getClass();
        int seen = 0;
        List list = null;
        boolean done = false;
        while (!done) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                done = true;
            } else {
                if (decodeElementIndex != 0) {
                    // unknown element index
                    DecodeErrors$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // A repeated detections key decodes again and the returned list replaces the
                // earlier one, while bit 1 stays set.
                list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                seen |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // With no detections element, seen stays 0, and the constructor throws a missing-field
        // error rather than storing null.
        return new DetectorAnswerData(seen, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        DetectorAnswerData detectorAnswerData = (DetectorAnswerData) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) DetectorAnswerData.$childSerializers[0].getValue(), detectorAnswerData.detections);
        beginStructure.endStructure(serialDescriptor);
    }
}
