/*
 * Reads a value as its raw JSON text instead of as a typed value. Under a JsonDecoder the whole
 * element is re-rendered to a String, whether it is an object, an array or a primitive; any other
 * decoder just reads a string. The descriptor declares a primitive STRING kind.
 */
package com.yandex.smartcamera.multiplatform.common.json;

import kotlin.NotImplementedError;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;

public final class RawJsonStringSerializer implements KSerializer<String> {
    public static final RawJsonStringSerializer INSTANCE = new RawJsonStringSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.yandex.smartcamera.multiplatform.common.json", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        throw new NotImplementedError("An operation is not implemented.");
    }

    @Override
    public String deserialize(Decoder decoder) {
        if (decoder instanceof JsonDecoder) {
            // For input {"a":1} this returns the text {"a":1}; a JSON string keeps its quotes, so
            // "x" becomes the three characters "x".
            return ((JsonDecoder) decoder).decodeJsonElement().toString();
        }
        return decoder.decodeString();
    }
}
