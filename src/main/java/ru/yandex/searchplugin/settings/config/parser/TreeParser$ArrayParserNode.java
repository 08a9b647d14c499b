/*
 * Parses a JSON array into an ArrayList by handing each element to one item parser. Items are
 * always parsed as objects, because the constructor only accepts an object node.
 */
package ru.yandex.searchplugin.settings.config.parser;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class TreeParser$ArrayParserNode implements ParserNode {

    public final ParserNode mItemParser;

    public TreeParser$ArrayParserNode(TreeParser$ObjectParserNode mItemParser) {
        this.mItemParser = mItemParser;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        // An empty array yields an empty list. Each pass relies on the item parser consuming
        // exactly one value, or the peek never reaches the closing bracket.
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            arrayList.add(this.mItemParser.parse(reader));
        }
        reader.endArray();
        return arrayList;
    }
}
