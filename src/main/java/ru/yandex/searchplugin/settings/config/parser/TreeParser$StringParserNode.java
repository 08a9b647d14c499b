/*
 * Reads one scalar value: a string when the kind is 0, otherwise an int boxed as an Integer.
 */
package ru.yandex.searchplugin.settings.config.parser;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class TreeParser$StringParserNode implements ParserNode {

    public final int mKind;

    public TreeParser$StringParserNode(int i) {
        this.mKind = i;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Any kind other than 0, for example 1, falls through to nextInt, which throws when the
        // token cannot be read as an int.
        switch (this.mKind) {
            case 0:
                return reader.nextString();
            default:
                return Integer.valueOf(reader.nextInt());
        }
    }
}
