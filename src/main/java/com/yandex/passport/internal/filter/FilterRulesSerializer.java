/*
 * Encodes filter rules as a map from String keys to values handled by ParameterRuleCacheV1's
 * serializer, by delegating to one shared HashMapSerializer. Both deserialize and serialize
 * forward to it with only a cast to Map, and getDescriptor exposes the delegate's own descriptor,
 * so the wire format is exactly that of a plain map.
 */
package com.yandex.passport.internal.filter;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class FilterRulesSerializer implements KSerializer {
    public static final FilterRulesSerializer INSTANCE = new FilterRulesSerializer();
    public static final HashMapSerializer mapSerializer;
    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        return (Map) mapSerializer.deserialize(decoder);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a Map fails here with a ClassCastException before anything is
        // encoded.
        Map map = (Map) value;
        mapSerializer.serialize(encoder, map);
    }

    static {
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        // The delegate and its descriptor are created once when the class is initialised and
        // reused for every call.
        HashMapSerializer hashMapSerializer = new HashMapSerializer(keySerializer, ParameterRuleCacheV1.Companion.serializer());
        mapSerializer = hashMapSerializer;
        descriptor = hashMapSerializer.getDescriptor();
    }
}
