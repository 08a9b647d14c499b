/*
 * Holds an optional text and a list of file strings for kotlinx.serialization. It has a plain
 * constructor, plus one that the generated serializer calls with a mask of the fields it read.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AliceDeeplinkData {
    @NotNull
    public static final AliceDeeplinkData$Companion Companion = new AliceDeeplinkData$Companion();
    /**
     * Slot 0 is null because text needs no lazy serializer; slot 1 builds the string list
     * serializer once, and PUBLICATION mode lets racing first calls each build one while only one
     * result is kept.
     */
    public static final Lazy[] $childSerializers = {null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
    public final String text;
    public final List files;

    public AliceDeeplinkData(String text, List files) {
        this.text = text;
        this.files = files;
    }

    // Deserialization constructor; seen is the bit mask of the fields that were read.
    public AliceDeeplinkData(int seen, List files, String text) {
        // Both bits must be set: for example, seen 1 (only text read) fails here and throws, with
        // the descriptor naming the missing field.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AliceDeeplinkData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.files = files;
    }
}
