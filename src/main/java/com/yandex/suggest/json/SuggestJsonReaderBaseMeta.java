/*
 * Reads one JSON object of suggest metadata into a builder and returns the built result. readMeta
 * consumes the object's braces and passes each field name to readField. Subclasses override
 * readField to handle their own keys and hand the rest back to this base version, which covers
 * image, log, marks and type. createMetaBuilder supplies the builder that readField fills, and any
 * other key is skipped so the reader stays in step with the stream.
 */
package com.yandex.suggest.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.yandex.suggest.model.base.BaseSuggestMeta;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * @param <M> {@link BaseSuggestMeta} class for reading.
 */
public abstract class SuggestJsonReaderBaseMeta<M extends BaseSuggestMeta, T extends BaseSuggestMeta.Builder<M>> {

    public final M readMeta(final JsonReader reader) throws IOException {
        // Nothing is consumed when the enclosing array is exhausted or the next value is not an
        // object; null then tells callers that the metadata is absent.
        if (!reader.hasNext() || reader.peek() != JsonToken.BEGIN_OBJECT) {
            return null;
        }
        reader.beginObject();
        T metaBuilder = createMetaBuilder();
        // The loop stops at the first token that is not a field name, which inside an object is
        // the closing brace consumed next.
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            readField(reader, metaBuilder, reader.nextName());
        }
        reader.endObject();
        return (M) metaBuilder.build();
    }

    public abstract T createMetaBuilder();

    public void readField(final JsonReader reader, final T metaBuilder, final String name) throws IOException {
        switch (name) {
            case "img":
                metaBuilder.setSuggestImageNetwork(SuggestJsonReaderMetaNetworkImage.readSuggestImage(reader));
                break;
            case "log":
                metaBuilder.mDataForLog = JsonReaderHelper.getDataForLog(reader);
                break;
            case "mark": {
                reader.beginArray();
                // Marks are collected in a set, so a mark repeated in the array is kept once.
                final HashSet<String> marks = new HashSet<>(1);
                while (reader.hasNext()) {
                    marks.add(reader.nextString());
                }
                reader.endArray();
                metaBuilder.setMarks(marks);
                break;
            }
            case "type":
                metaBuilder.setType(reader.nextString());
                break;
            default:
                // Skipping consumes the whole value, nested objects included, so the next name
                // read is a real field name.
                reader.skipValue();
                break;
        }
    }
}
