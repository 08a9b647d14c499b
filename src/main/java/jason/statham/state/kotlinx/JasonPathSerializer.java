/*
 * Encodes a JasonPath as a flat JSON array with one primitive per fragment: a Key becomes a JSON
 * string and an Index becomes a JSON number. Decoding walks the array in order and rebuilds the
 * fragment list, so fragment order is kept in both directions. Decoding returns null rather than a
 * partial path if any element is not a primitive, or is a non-string that cannot be read as an
 * int.
 */
package jason.statham.state.kotlinx;

import jason.statham.model.JasonPath;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import yads.bl0$$ExternalSyntheticLambda0;

public final class JasonPathSerializer implements KSerializer {
    public static final JasonPathSerializer INSTANCE = new JasonPathSerializer();

    public static final JsonArraySerializer serializer;

    public static final SerialDescriptor descriptor;

    static {
        JsonArray.Companion.serializer();
        serializer = JsonArraySerializer.INSTANCE;
        descriptor = JsonArraySerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JsonArray jsonArray = (JsonArray)decoder.decodeSerializableValue(serializer);
        // The list is presized to the array's length, because collectionSizeOrDefault uses the
        // default of 10 only for iterables that are not Collections.
        ArrayList fragments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
        for(JsonElement element: (List<JsonElement>) jsonArray) {
            Object fragment;
            if(element instanceof JsonPrimitive) {
                JsonPrimitive primitive = (JsonPrimitive)element;
                // String primitives are keys, integer primitives are indices
                if(primitive.isString()) {
                    fragment = new JasonPath.Key(primitive.getContent());
                }
                else {
                    // A non-string primitive must parse as an int. For example, 3 becomes
                    // Index(3), while 3.5, true, null or a number outside int range gives null
                    // here, and then the whole decode returns null.
                    Number index = JsonElementKt.getIntOrNull(primitive);
                    if(index == null) {
                        return null;
                    }
                    fragment = new JasonPath.Index(index.intValue());
                }
            }
            else {
                // Nested arrays and objects are not primitives, so they also end decoding with
                // null.
                return null;
            }
            fragments.add(fragment);
        }
        return new JasonPath(fragments);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ArrayList fragments = ((JasonPath)o).fragments;
        ArrayList primitives = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragments, 10));
        int size = fragments.size();
        int i = 0;
        while(i < size) {
            JasonPath.Fragment fragment = (JasonPath.Fragment)fragments.get(i);
            i++;
            JsonPrimitive primitive;
            if(fragment instanceof JasonPath.Key) {
                primitive = JsonElementKt.JsonPrimitive(((JasonPath.Key)fragment).key);
            }
            else if(fragment instanceof JasonPath.Index) {
                primitive = JsonElementKt.JsonPrimitive(Integer.valueOf(((JasonPath.Index)fragment).index));
            }
            else {
                // A fragment that is neither a Key nor an Index stops encoding here, and the
                // method returns without writing any array.
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            primitives.add(primitive);
        }
        encoder.encodeSerializableValue(serializer, new JsonArray(primitives));
    }
}
