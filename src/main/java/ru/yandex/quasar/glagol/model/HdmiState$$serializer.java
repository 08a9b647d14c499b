/*
 * Reads and writes HdmiState as a kotlinx.serialization structure with two boolean elements,
 * capable at index 0 and present at index 1. The static descriptor is built once at class load and
 * is shared by both directions, and HdmiState$Companion hands out the single INSTANCE. Decoding
 * records which elements arrived in a bitmask and leaves the all-fields check to the HdmiState
 * constructor. Encoding always writes both elements in index order.
 */
package ru.yandex.quasar.glagol.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class HdmiState$$serializer implements GeneratedSerializer {
    public static final HdmiState$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new HdmiState$$serializer();
        // The final 2 is the element count and must match the two addElement calls; false marks
        // each element as not optional, which is why a partial mask is rejected later.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("ru.yandex.quasar.glagol.model.HdmiState", INSTANCE, 2);
        serialDesc.addElement("capable", false);
        serialDesc.addElement("present", false);
        descriptor = serialDesc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = HdmiState$$serializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean notDone = true;
        int seen1 = 0;
        boolean isCapable = false;
        boolean isPresent = false;
        while (notDone) {
            // Elements are taken in whatever order the format yields them; -1 signals the end of
            // the structure and stops the loop.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    notDone = false;
                    break;
                case 0:
                    isCapable = input.decodeBooleanElement(descriptor, 0);
                    // Bit 1 marks capable and bit 2 marks present; input with only present gives
                    // seen1 = 2, which HdmiState rejects because 2 & 3 is not 3.
                    seen1 |= 1;
                    break;
                case 1:
                    isPresent = input.decodeBooleanElement(descriptor, 1);
                    seen1 |= 2;
                    break;
                default:
                    // Any index other than -1, 0 or 1 leaves without calling endStructure and
                    // without building an HdmiState.
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        return new HdmiState(seen1, isCapable, isPresent);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element indices 0 and 1 in the descriptor.
        KSerializer[] res = {BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        return res;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        HdmiState value = (HdmiState) o;
        PluginGeneratedSerialDescriptor descriptor = HdmiState$$serializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Both elements are written on every call, so nothing is skipped as a default value.
        output.encodeBooleanElement(descriptor, 0, value.isCapable);
        output.encodeBooleanElement(descriptor, 1, value.isPresent);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // HdmiState has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
