/*
 * Converts OrchestratorParams to and from any kotlinx.serialization format as a structure of two
 * required elements, "id" at index 0 and "type" at index 1. The single INSTANCE builds the shared
 * descriptor once in the static block. Both deserialize and serialize walk that descriptor and
 * take the type serializer from the lazy array held by OrchestratorParams. Decoding accepts fields
 * in whatever order the format reports them and records each one seen as a bit, leaving the
 * required-field check to the OrchestratorParams constructor.
 */
package com.yandex.browser.lib.ecom.promo;

import com.yandex.browser.lib.promo.features.limiter.model.PromoType;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class OrchestratorParams$$serializer implements GeneratedSerializer {
    public static final OrchestratorParams$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        OrchestratorParams$$serializer orchestratorParams$$serializer = new OrchestratorParams$$serializer();
        INSTANCE = orchestratorParams$$serializer;
        // The serial name is the fully qualified class name and the element count is 2. The
        // addElement order fixes the indices used in both directions, and false marks each element
        // as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.ecom.promo.OrchestratorParams", orchestratorParams$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Slot 0 of the lazy array is null because id uses the String serializer directly; slot 1
        // is resolved on first use.
        Lazy[] lazySerializers = OrchestratorParams.$childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = OrchestratorParams.$childSerializers;
        String id = null;
        int seenFields = 0;
        PromoType promoType = null;
        boolean decoding = true;
        while (decoding) {
            // -1 is the done marker that ends the loop. A format may return indices in any order
            // or skip absent elements, so the loop keys on the index, not on position.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    // Bit 1 records id and bit 2 records type. If only id is decoded, the mask
                    // ends at 1, and the constructor rejects it because 1 & 3 is not 3.
                    seenFields |= 1;
                } else {
                    if (index != 1) {
                        // Unknown element index.
                        bl0$$ExternalSyntheticLambda0.m(index);
                        return null;
                    }
                    // The previous promoType is passed as the old value, so a repeated "type"
                    // element is decoded against it.
                    promoType = (PromoType) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), promoType);
                    seenFields |= 2;
                }
            } else {
                decoding = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new OrchestratorParams(seenFields, id, promoType);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OrchestratorParams value = (OrchestratorParams) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = OrchestratorParams.$childSerializers;
        // Both elements are always written, in descriptor order, so the output always carries id
        // before type.
        composite.encodeStringElement(serialDescriptor, 0, value.id);
        composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), value.type);
        composite.endStructure(serialDescriptor);
    }
}
