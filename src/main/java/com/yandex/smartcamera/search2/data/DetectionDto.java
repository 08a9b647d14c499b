/*
 * DetectionDto is one fixed detection record, holding identity, geometry, a score and class, flags
 * and an optional bubble text, and is read and written by DetectionDto$$serializer.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DetectionDto {
    @NotNull
    public static final DetectionDto$Companion Companion = new DetectionDto$Companion();

    public final String id;
    public final Point center;
    public final Point realCenter;
    public final Box box;
    public final float detectorScore;
    public final int classId;
    public final String className;
    public final String detector;
    public final boolean isVisible;
    public final boolean trySearch;
    public final boolean isMain;
    public final boolean ghost;
    public final String bubble;

    /**
     * Decoder-only constructor. Bits 0 to 11 of seen, mask 0xfff = 4095, must all be set, or
     * throwMissingFieldException reports seen against 4095; bit 0x1000 is left out of that check.
     */
    public DetectionDto(int seen, String id, Point center, Point realCenter, Box box, float detectorScore, int classId, String className, String detector, boolean isVisible, boolean trySearch, boolean isMain, boolean ghost, String bubble) {
        if (4095 == (seen & 0xfff)) {
            this.id = id;
            this.center = center;
            this.realCenter = realCenter;
            this.box = box;
            this.detectorScore = detectorScore;
            this.classId = classId;
            this.className = className;
            this.detector = detector;
            this.isVisible = isVisible;
            this.trySearch = trySearch;
            this.isMain = isMain;
            this.ghost = ghost;
            // bubble is optional: when bit 0x1000 is clear the field is null even if a non-null
            // argument was passed. So seen 4095 yields a null bubble, and 8191 keeps the argument.
            if ((seen & 0x1000) == 0) {
                this.bubble = null;
            } else {
                this.bubble = bubble;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 4095, DetectionDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

}
