/*
 * Stores a nullable UrlTemplateConfigCacheV1 in a DataStore file as UTF-8 JSON, using the default
 * kotlinx Json instance. Reading parses the whole file and writing encodes the value, both through
 * the same nullable serializer, so a written null reads back as null.
 */
package com.yandex.passport.internal.config.template;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.FileReadScope$readData$1;
import androidx.datastore.core.FileWriteScope$writeData$1;
import androidx.datastore.core.Serializer;

import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import okio.Buffer$outputStream$1;


public final class UrlTemplateSerializer implements Serializer {
    public static final UrlTemplateSerializer INSTANCE = new UrlTemplateSerializer();

    @Override // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        // A store with no data starts as null.
        return null;
    }

    @Override // androidx.datastore.core.Serializer
    public Object readFrom(FileInputStream fileInputStream, FileReadScope$readData$1 readScope) throws IOException {
        try {
            Json json = Json.Default;
            // Reads the entire file into memory and decodes it as UTF-8.
            String strDecodeToString = StringsKt.decodeToString(ByteStreamsKt.readBytes(fileInputStream));
            json.getClass();
            UrlTemplateConfigCacheV1.Companion.serializer();
            // The nullable wrapper lets a stored JSON null decode to null.
            return (UrlTemplateConfigCacheV1) json.decodeFromString((KSerializer) BuiltinSerializersKt.getNullable(UrlTemplateConfigCacheV1$$serializer.INSTANCE), strDecodeToString);
        } catch (SerializationException e) {
            // Only parse failures become CorruptionException, which DataStore treats as a damaged
            // file. IOException propagates unchanged.
            throw new CorruptionException("Unable to read UrlTemplateList.", e);
        }
    }

    @Override // androidx.datastore.core.Serializer
    public Object writeTo(Object obj, Buffer$outputStream$1 outputStream, FileWriteScope$writeData$1 writeScope) throws IOException {
        UrlTemplateConfigCacheV1 urlTemplateConfigCacheV1 = (UrlTemplateConfigCacheV1) obj;
        Json json = Json.Default;
        json.getClass();
        UrlTemplateConfigCacheV1.Companion.serializer();
        // UTF-8 bytes match the decoding used in readFrom.
        outputStream.write(json.encodeToString((KSerializer) BuiltinSerializersKt.getNullable(UrlTemplateConfigCacheV1$$serializer.INSTANCE), urlTemplateConfigCacheV1).getBytes(Charsets.UTF_8));
        return Unit.INSTANCE;
    }
}
