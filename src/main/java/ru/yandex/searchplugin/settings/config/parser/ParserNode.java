/*
 * Contract for one node of a tree parser reading a value from a Moshi reader.
 */
package ru.yandex.searchplugin.settings.config.parser;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public interface ParserNode {

    Object parse(JsonReader reader) throws IOException;
}
