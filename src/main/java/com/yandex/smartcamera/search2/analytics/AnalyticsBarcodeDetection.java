/*
 * Serializable analytics record that pairs a marker id with a Box bounding box, both final and set
 * once at construction.
 */
package com.yandex.smartcamera.search2.analytics;

import com.yandex.smartcamera.search2.data.Box;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AnalyticsBarcodeDetection {

    @NotNull public final String markerId;
    @NotNull public final Box bbox;

    @NotNull
    public static final AnalyticsBarcodeDetection$Companion Companion = new AnalyticsBarcodeDetection$Companion();

    public AnalyticsBarcodeDetection(String markerId, Box bbox) {
        this.markerId = markerId;
        this.bbox = bbox;
    }

    /**
     * This constructor is used by deserialization, and both bits of 3 must be set in the mask. So
     * seenFields 2, with only bbox read, goes to throwMissingFieldException, and throw null is
     * reached only if that call returns.
     */
    public AnalyticsBarcodeDetection(int seenFields, String markerId, Box bbox) {
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, AnalyticsBarcodeDetection$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.markerId = markerId;
        this.bbox = bbox;
    }
}
