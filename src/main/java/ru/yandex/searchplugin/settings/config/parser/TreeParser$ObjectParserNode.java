/*
 * Parses a JSON object into a new instance from the supplier. Each known field name is routed to
 * its registered parser, and the parsed value is handed to the matching setter, which stores it on
 * the instance. Fields must be registered through add before parse runs. Unknown names, and their
 * values, are skipped.
 */
package ru.yandex.searchplugin.settings.config.parser;

import android.util.Pair;

import androidx.core.util.Supplier;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BiConsumer;

public final class TreeParser$ObjectParserNode implements ParserNode {

    /**
     * Maps a field name to a Pair of (parser, setter); registering the same name again replaces
     * the earlier pair.
     */
    public final HashMap mNodes = new HashMap();
    public final Supplier mObjectSupplier;

    /** Registers the parser for a field name together with the setter that stores its result. */
    public static void add(TreeParser$ObjectParserNode node, String name, ParserNode parserNode, BiConsumer consumer) {
        node.mNodes.put(name, new Pair<>(parserNode, consumer));
    }

    public TreeParser$ObjectParserNode(Supplier mObjectSupplier) {
        this.mObjectSupplier = mObjectSupplier;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        Object obj = this.mObjectSupplier.get();
        reader.beginObject();
        while (true) {
            JsonReader.Token token = reader.peek();
            JsonReader.Token token2 = JsonReader.Token.END_OBJECT;
            if (token == token2) {
                break;
            }
            if (token == JsonReader.Token.NAME) {
                String strNextName = reader.nextName();
                Pair pair = (Pair) this.mNodes.get(strNextName);
                // A missing entry means the name is unregistered, so its value is skipped to keep
                // the reader aligned on the next name.
                if (pair != null) {
                    ((BiConsumer) pair.second).accept(obj, ((ParserNode) pair.first).parse(reader));
                } else {
                    reader.skipValue();
                }
            } else {
                // Any token other than a name is skipped as well, so the loop only stops at the
                // closing brace.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }
}
