/*
 * Reads and writes VocalizerConfig, whose only field is the boolean "allowed", through
 * kotlinx.serialization. The static block builds one shared instance and a descriptor with that
 * single optional element, and every method works against that descriptor. deserialize records
 * which elements it met in a bit mask and hands the mask to the VocalizerConfig constructor, which
 * turns a missing flag into false. serialize leaves out a false flag unless the format asks for
 * defaults.
 */
package com.yandex.quark.alice.vocalizer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class VocalizerConfigProviderImpl$VocalizerConfig$$serializer implements GeneratedSerializer {
    @NotNull
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final VocalizerConfigProviderImpl$VocalizerConfig deserialize(@NotNull Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.getClass();
        int index;
        boolean allowed = false;
        int flags = 0;

        boolean reading;
        for (reading = true; reading; ) {
            // Index -1 is the decoder's end-of-structure signal; any other index names an element,
            // and only 0 exists.
            index = dec.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index == 0) {
                    allowed = dec.decodeBooleanElement(desc, 0);
                    // Bit 0 marks that "allowed" was present, e.g. input {} leaves flags 0 and
                    // gives allowed=false.
                    flags |= 1;
                } else {
                    // Reports the unknown element index
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
            }
        }

        dec.endStructure(desc);
        return new VocalizerConfigProviderImpl$VocalizerConfig(flags, allowed);
    }

    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    public final void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        boolean allowed = ((VocalizerConfigProviderImpl$VocalizerConfig) value).allowed;
        SerialDescriptor desc = descriptor;
        CompositeEncoder comp = encoder.beginStructure(desc);
        // False equals the default, so it is written only when the format asks for defaults; true
        // is always written.
        if (comp.shouldEncodeElementDefault(desc, 0) || allowed) {
            comp.encodeBooleanElement(desc, 0, allowed);
        }

        comp.endStructure(desc);
    }

    static {
        VocalizerConfigProviderImpl$VocalizerConfig$$serializer serializer = new VocalizerConfigProviderImpl$VocalizerConfig$$serializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.yandex.quark.alice.vocalizer.VocalizerConfigProviderImpl.VocalizerConfig", serializer, 1);
        // The true argument marks the element optional, so input without it still decodes.
        desc.addElement("allowed", true);
        descriptor = desc;
    }

    @NotNull
    public static final VocalizerConfigProviderImpl$VocalizerConfig$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;
}
