/*
 * Converts PassportHostProcessedException to and from kotlinx.serialization as a structure with
 * one required element, errors, a list of strings. deserialize reads elements until the decoder
 * reports it is done and records in a bit mask whether errors was seen. It hands that mask to the
 * exception's mask constructor, which rejects a missing field. serialize writes the same single
 * element. Both directions take the element serializer from the exception's $childSerializers, so
 * they stay in step.
 */
package com.yandex.passport.api.exception;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;


public final class PassportHostProcessedException$$serializer implements GeneratedSerializer {
    public static final PassportHostProcessedException$$serializer INSTANCE = new PassportHostProcessedException$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the class's full name, and the last argument, 1, is the element
        // count. addElement's false marks errors as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.api.exception.PassportHostProcessedException", INSTANCE, 1);
        serialDescriptor.addElement("errors", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{PassportHostProcessedException.$childSerializers[0]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PassportHostProcessedException.$childSerializers;
        compositeDecoder.getClass();
        List list = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            // decodeElementIndex returns -1 once all elements are read, which ends the loop.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The list decoded so far is passed back as the old value. Setting i to 1 sets bit
                // 0 of the presence mask.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                i = 1;
            } else {
                // Any index other than 0 is a field this descriptor does not declare.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Closes the structure opened by beginStructure; it must run after the loop finishes.
        compositeDecoder.endStructure(serialDescriptor);
        return new PassportHostProcessedException(i, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The exception has no type parameters, so an empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PassportHostProcessedException passportHostProcessedException = (PassportHostProcessedException) obj;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writes errors at index 0, the same index deserialize expects.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, PassportHostProcessedException.$childSerializers[0], passportHostProcessedException.errors);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
