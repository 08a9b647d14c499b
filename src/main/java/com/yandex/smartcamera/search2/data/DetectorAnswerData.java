/*
 * DetectorAnswerData wraps a list of DetectionDto and keeps the list's serializer in a lazy static
 * array used by DetectorAnswerData$$serializer.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DetectorAnswerData {
    @NotNull
    public static final DetectorAnswerData$Companion Companion = new DetectorAnswerData$Companion();
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but every caller sees the
     * single value that gets published. Index 0 matches the detections element.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(DetectionDto$$serializer.INSTANCE))};
    public final List<DetectionDto> detections;

    public DetectorAnswerData(List detections) {
        this.detections = detections;
    }

    /**
     * Decoder constructor: bit 1 of seen must be set, otherwise throwMissingFieldException reports
     * seen against mask 1.
     */
    public DetectorAnswerData(int seen, List detections) {
        if (1 == (seen & 1)) {
            this.detections = detections;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DetectorAnswerData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

}
