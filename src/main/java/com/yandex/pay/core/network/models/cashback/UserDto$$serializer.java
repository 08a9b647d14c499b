/*
 * Reads and writes UserDto as a structure with one boolean element named "has_plus", through the
 * shared INSTANCE and its descriptor. The static block builds the descriptor once. Both
 * deserialize and serialize pass that same descriptor to beginStructure and endStructure.
 * Deserialize collects the boolean and a bit mask of the elements it has seen, then hands both to
 * the UserDto constructor, which rejects input where "has_plus" never appeared.
 */
package com.yandex.pay.core.network.models.cashback;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.ElementIndexErrors;

/**
 * Single shared serializer; callers reach it through INSTANCE or UserDto.Companion.serializer().
 */
public final class UserDto$$serializer implements GeneratedSerializer<UserDto> {

    @NotNull
    public static final UserDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    public final UserDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.getClass();
        boolean hasPlus = false;
        int seenFields = 0;
        boolean hasMore = true;
        while (hasMore) {
            // decodeElementIndex returns -1 once the structure has no more elements. The
            // descriptor declares only element 0, so any other index is rejected.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else {
                if (index != 0) {
                    ElementIndexErrors.throwUnknownIndex(index);
                    return null;
                }
                hasPlus = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                // Marks element 0 as seen. If the input lacks "has_plus", seenFields stays 0 and
                // the constructor throws a missing-field exception. If it appears twice, the last
                // value wins.
                seenFields = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new UserDto(seenFields, hasPlus);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, UserDto obj) {
        UserDto userDto = (UserDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The flag is written whatever its value; no default is skipped on output.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, userDto.hasPlus);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        UserDto$$serializer userDto$$serializer = new UserDto$$serializer();
        INSTANCE = userDto$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.core.network.models.cashback.UserDto", userDto$$serializer, 1);
        // The false argument marks the element as not optional, which matches the constructor's
        // presence check.
        pluginGeneratedSerialDescriptor.addElement("has_plus", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
