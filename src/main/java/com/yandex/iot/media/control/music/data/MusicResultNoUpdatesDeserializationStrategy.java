/*
 * Custom serializer for MusicResultNoUpdates that writes the marker string "no-updates" and, on
 * reading, returns the shared singleton.
 */
package com.yandex.iot.media.control.music.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import org.jetbrains.annotations.NotNull;

public final class MusicResultNoUpdatesDeserializationStrategy implements KSerializer<MusicResultNoUpdates> {

    @NotNull
    public static final MusicResultNoUpdatesDeserializationStrategy INSTANCE = new MusicResultNoUpdatesDeserializationStrategy();

    @NotNull
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("no-updates", PrimitiveKind.INT.INSTANCE);

    @Override // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public MusicResultNoUpdates deserialize(@NotNull Decoder decoder) {
        return MusicResultNoUpdates.INSTANCE;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull MusicResultNoUpdates value) {
        // Writes the marker as a bare string, not a structure, so the value takes a single
        // primitive slot in its parent.
        encoder.encodeString("no-updates");
    }
}
