/*
 * Writes a JSON document into an in-memory byte stream through a Moshi JsonWriter that is created
 * on first use. Every write method calls ensureReadyToWrite first, so a caller may begin with any
 * of them. Calls must still open and close objects and place names and values in the order
 * JsonWriter expects. Null strings, booleans and big integers are written as JSON null.
 */
package com.yandex.android.log;

import com.squareup.moshi.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import okio.Okio;

public final class ScarabSerializerImpl {
    // EMPTY_RESULT, a merged static holding kind 16 of a synthetic lambda whose body is in no file,
    // was read by no file: cut.
    public JsonWriter mJsonWriter;
    /**
     * Receives the writer's bytes, but writes pass through an okio buffer, so it may lag behind
     * until the JsonWriter is flushed or closed.
     */
    public ByteArrayOutputStream mOut;
    /**
     * Nothing in this class sets it back to false, so each instance builds its stream and writer
     * once and keeps appending to them.
     */
    public boolean mReadyForWrite = false;

    public final void writeNumber(long value) throws IOException {
        ensureReadyToWrite();
        mJsonWriter.value(value);
    }

    public final void ensureReadyToWrite() {
        if (mReadyForWrite == false) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            mOut = byteArrayOutputStream;
            // okio's stream sink and buffered sink are internal; Okio.sink and Okio.buffer build them.
            mJsonWriter = JsonWriter.of(Okio.buffer(Okio.sink(byteArrayOutputStream)));
            mReadyForWrite = true;
        }
    }

    public final void writeBoolean(Boolean value) throws IOException {
        ensureReadyToWrite();
        JsonWriter jsonWriter = mJsonWriter;
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(value);
        }
    }

    public final void writeEndObject() throws IOException {
        ensureReadyToWrite();
        mJsonWriter.endObject();
    }

    /**
     * Moshi accepts a name only inside an open object, after writeStartObject, and throws
     * otherwise.
     */
    public final void writeFieldName(String name) throws IOException {
        ensureReadyToWrite();
        mJsonWriter.name(name);
    }

    /**
     * Goes through Moshi's Number overload, which writes the full decimal text instead of
     * narrowing the value to a long.
     */
    public final void writeNumber(BigInteger value) throws IOException {
        ensureReadyToWrite();
        JsonWriter jsonWriter = mJsonWriter;
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(value);
        }
    }

    /**
     * Takes the value before the field name, the reverse of writeStringField's argument order.
     */
    public final void writeNumberField(int value, String fieldName) throws IOException {
        writeFieldName(fieldName);
        ensureReadyToWrite();
        mJsonWriter.value(value);
    }

    public final void writeStartObject() throws IOException {
        ensureReadyToWrite();
        mJsonWriter.beginObject();
    }

    public final void writeString(String value) throws IOException {
        ensureReadyToWrite();
        JsonWriter jsonWriter = mJsonWriter;
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(value);
        }
    }

    public final void writeStringField(String fieldName, String value) throws IOException {
        writeFieldName(fieldName);
        writeString(value);
    }
}
