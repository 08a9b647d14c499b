/*
 * Holds a list of strings, a downloadUrl string and a long crc32, and publishes the serializer
 * table that its codec reuses. Decoded instances go through the mask-checking constructor.
 */
package com.yandex.iot.cherry.js.dto.ota.start;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class StartOtaPayload {
    public final List didList;
    public final String downloadUrl;
    public final long crc32;

    /**
     * Only the list slot needs a serializer object here; the codec's childSerializers fills the
     * null slots for downloadUrl and crc32.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE), null, null};

    @NotNull
    public static final StartOtaPayload$Companion Companion = new StartOtaPayload$Companion();

    // seen is the bit mask of decoded fields; all three are required
    public StartOtaPayload(long crc32, int seen, List didList, String downloadUrl) {
        // Bits 1, 2 and 4 must all be set. A mask of 3, for instance, fails because crc32 was
        // never read, and the missing-field exception reports against the shared descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, StartOtaPayload$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.didList = didList;
        this.downloadUrl = downloadUrl;
        this.crc32 = crc32;
    }
}
