/*
 * Stores a UUID as a two-element list of longs through kotlinx.serialization's built-in list
 * serializer, and rebuilds it from that list when reading.
 */
package com.yandex.browser.session.tabstates.impl.proto.serializers;

import androidx.room.util.DBUtilApp;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class UUIDSerializer implements KSerializer {
    public static final UUIDSerializer INSTANCE = new UUIDSerializer();
    public static final KSerializer longsListSerializer = BuiltinSerializersKt.ListSerializer(LongSerializer.INSTANCE);
    public static final SerialDescriptor descriptor = longsListSerializer.getDescriptor();

    @Override
    public Object deserialize(Decoder decoder) {
        List<Long> uuidData = (List<Long>) decoder.decodeSerializableValue(longsListSerializer);
        // A UUID is stored as its most and least significant bits.
        if (uuidData.size() != 2) {
            DBUtilApp.assertsAreIgnored();
            return UUID.randomUUID();
        }
        // Element 0 is the high half and element 1 the low half, the same order serialize writes.
        return new UUID(uuidData.get(0).longValue(), uuidData.get(1).longValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        UUID value = (UUID) o;
        // The order here must match the indices read in deserialize, or stored UUIDs come back
        // with their halves swapped.
        List<Long> uuidData = CollectionsKt.listOf(Long.valueOf(value.getMostSignificantBits()), Long.valueOf(value.getLeastSignificantBits()));
        encoder.encodeSerializableValue(longsListSerializer, uuidData);
    }
}
