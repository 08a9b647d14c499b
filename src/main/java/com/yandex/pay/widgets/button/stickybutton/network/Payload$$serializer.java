/*
 * Converts a Payload between its fields and a kotlinx.serialization encoder or decoder, using the
 * serializer passed in for the generic data element. Each instance builds its own descriptor with
 * required elements data, code and status at indices 0 to 2. deserialize records which elements it
 * read in a bitmask and leaves the completeness check to the Payload constructor; serialize writes
 * all three in index order.
 */
package com.yandex.pay.widgets.button.stickybutton.network;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.ElementIndexErrors;

public final class Payload$$serializer implements GeneratedSerializer {
    @NotNull
    private final SerialDescriptor descriptor;
    /**
     * Serializer for T, used for data and returned by both serializer lists.
     */
    public final KSerializer typeSerial0;

    public Payload$$serializer(KSerializer typeSerial0) {
        // Built per instance rather than once statically, since each instance carries its own
        // serializer for data.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.widgets.button.stickybutton.network.Payload", this, 3);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
        this.typeSerial0 = typeSerial0;
    }

    @Override // kotlinx.serialization.KSerializer
    public final KSerializer[] childSerializers() {
        // Order must match the element indices: data, code, status.
        return new KSerializer[]{this.typeSerial0, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Fails at once if beginStructure returned null.
        beginStructure.getClass();
        String status = null;
        Object data = null;
        // Bits of elements read: 1 data, 2 code, 4 status; a complete object gives 7.
        int seen = 0;
        int code = 0;
        boolean reading = true;
        while (reading) {
            // Yields indices in input order, and -1 once the structure is exhausted.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex == 2) {
                            status = beginStructure.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                        } else {
                            // Indices outside 0..2 go to throwUnknownIndex; null is returned only
                            // if that call returns.
                            ElementIndexErrors.throwUnknownIndex(decodeElementIndex);
                            return null;
                        }
                    } else {
                        code = beginStructure.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    // Passes the value decoded so far, null at first, as the previous value.
                    data = beginStructure.decodeSerializableElement(serialDescriptor, 0, this.typeSerial0, data);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // With status absent, seen is 3, and 3 & 7 is not 7, so the constructor throws instead of
        // building.
        return new Payload(seen, code, data, status);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Payload payload = (Payload) value;
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Payload$Companion payloadCompanion = Payload.Companion;
        // Written unconditionally; data is encoded by whatever serializer was supplied for T.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, this.typeSerial0, payload.data);
        beginStructure.encodeIntElement(serialDescriptor, 1, payload.code);
        beginStructure.encodeStringElement(serialDescriptor, 2, payload.status);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.typeSerial0};
    }
}
