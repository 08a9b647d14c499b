/*
 * Converts a Partitions value to and from a list of partition strings for kotlinx serialization.
 * Decoding walks a JSON array and wraps each element's text in a PassportPartition. Encoding
 * counts the partitions, opens a collection of that size, and writes each partition's value as a
 * string element at ascending indexes. Both directions use the static descriptor built once in the
 * class initializer.
 */
package com.yandex.passport.internal.entities;

import com.yandex.passport.api.PassportPartition;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayClassDesc;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import ru.yandex.mt.image_tracker.FrameMeta;

import yads.Preconditions;

// Serializes Partitions as an array of partition names; decoding is supported for JSON only.
public final class PartitionsSerializer implements KSerializer {
    public static final PartitionsSerializer INSTANCE = new PartitionsSerializer();
    public static final ArrayClassDesc descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        // Only a JsonDecoder can hand over the raw element tree; any other decoder goes to
        // Preconditions.fail instead.
        if (decoder instanceof JsonDecoder) {
            // getJsonArray throws IllegalArgumentException when the decoded element is an object
            // or a bare primitive rather than an array.
            JsonArray jsonArray = JsonElementKt.getJsonArray(((JsonDecoder) decoder).decodeJsonElement());

            ArrayList<String> contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
            for (JsonElement element : jsonArray) {
                // getContent returns the text of strings, numbers and booleans alike, so ["a", 1]
                // decodes to partitions "a" and "1", while a nested array or object element makes
                // getJsonPrimitive throw.
                contents.add(JsonElementKt.getJsonPrimitive(element).getContent());
            }
            ArrayList<PassportPartition> partitions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contents, 10));
            for (String str : contents) {
                partitions.add(new PassportPartition(str));
            }
            return new Partitions(partitions);
        }
        Preconditions.fail("Failed requirement.");
        return null;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Partitions partitions = (Partitions) value;
        int size;
        // The size for beginCollection comes either from Collection.size() or from walking the
        // list, and the walk calls throwCountOverflow if the count wraps past Integer.MAX_VALUE.
        if ((Object) partitions instanceof Collection) {
            size = ((Collection) (Object) partitions).size();
        } else {
            size = 0;
            for (Object partition : partitions.partitions) {
                if (++size < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        CompositeEncoder output = encoder.beginCollection(descriptor, size);
        int index = 0;

        for (Object item : partitions.partitions) {
            int nextIndex = index + 1;
            // The index is checked before it is used, so a wrapped negative index never reaches
            // encodeStringElement.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            output.encodeStringElement(descriptor, index, ((PassportPartition) item).value);
            index = nextIndex;
        }
        // Closes the collection opened by beginCollection; the two calls must pair.
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        SerialDescriptor primitiveSerialDescriptor = FrameMeta.PrimitiveSerialDescriptor("partition", PrimitiveKind.INT.INSTANCE);
        descriptor = new ArrayClassDesc(primitiveSerialDescriptor);
    }
}
