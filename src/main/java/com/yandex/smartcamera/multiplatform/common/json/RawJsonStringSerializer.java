package com.yandex.smartcamera.multiplatform.common.json;

import kotlin.NotImplementedError;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonDecoder;

import ru.yandex.mt.image_tracker.FrameMeta;

/**
 * Reads a JSON value of any shape into its raw JSON text.
 */
public final class RawJsonStringSerializer implements KSerializer {
    public static final RawJsonStringSerializer INSTANCE = new RawJsonStringSerializer();
    public static final PrimitiveSerialDescriptor descriptor = FrameMeta.PrimitiveSerialDescriptor("com.yandex.smartcamera.multiplatform.common.json", PrimitiveKind$INT.INSTANCE$8);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        String str = (String) value;
        throw new NotImplementedError(null, 1, null);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // With JSON input the element is re-printed as text: object {"a":1} gives {"a":1}, and
        // string "x" gives "x" with its quotes kept.
        if (decoder instanceof JsonDecoder) {
            return ((JsonDecoder) decoder).decodeJsonElement().toString();
        }
        // Other decoders can only yield a plain string.
        return decoder.decodeString();
    }
}
