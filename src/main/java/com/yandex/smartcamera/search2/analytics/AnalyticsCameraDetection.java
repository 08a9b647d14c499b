/*
 * Serializable analytics record for one camera detection: a marker id, a detector class string, a
 * visibility flag, a Box bounding box and a main flag. All of them are final and set once at
 * construction.
 */
package com.yandex.smartcamera.search2.analytics;

import com.yandex.smartcamera.search2.data.Box;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AnalyticsCameraDetection {

    @NotNull public final String markerId;
    @NotNull public final String detectorClass;
    public final boolean isVisible;
    @NotNull public final Box bbox;
    public final boolean isMain;

    @NotNull
    public static final AnalyticsCameraDetection$Companion Companion = new AnalyticsCameraDetection$Companion();

    /**
     * This is the direct construction path, which takes the values without any presence mask.
     */
    public AnalyticsCameraDetection(
        @NotNull String markerId,
        @NotNull String detectorClass,
        boolean isVisible,
        @NotNull Box bbox,
        boolean isMain
    ) {
        this.markerId = markerId;
        this.detectorClass = detectorClass;
        this.isVisible = isVisible;
        this.bbox = bbox;
        this.isMain = isMain;
    }

    /**
     * This constructor is used by deserialization, and all five bits of 31 must be set. So a mask
     * such as 30, with markerId absent, goes to throwMissingFieldException, and throw null runs
     * only if that call returns.
     */
    public AnalyticsCameraDetection(int seenFields, String markerId, String detectorClass, boolean isVisible, Box bbox, boolean isMain) {
        if (31 != (seenFields & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, AnalyticsCameraDetection$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.markerId = markerId;
        this.detectorClass = detectorClass;
        this.isVisible = isVisible;
        this.bbox = bbox;
        this.isMain = isMain;
    }
}
