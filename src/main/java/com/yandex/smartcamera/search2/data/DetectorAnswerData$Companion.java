/*
 * Hands out the shared DetectorAnswerData$$serializer instance as the serializer for
 * DetectorAnswerData.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DetectorAnswerData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return DetectorAnswerData$$serializer.INSTANCE;
    }
}
