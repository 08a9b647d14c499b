/*
 * Carries the outcome of one detection pass as final fields fixed at construction: the found
 * objects together with the frame they came from.
 */
package com.yandex.smartcam.detection;

import com.yandex.smartcam.focus.FocusPoint;

import java.util.List;

public class DetectionResult {
    /**
     * The raw list is stored as passed, without a copy, so later changes by its owner are visible
     * here.
     */
    public final List objects;
    public final int srcWidth;
    public final int srcHeight;
    public final float maxClassProb;
    public final FocusPoint focus;
    public final int rotation;
    public final String suggestedMode;
    public final String reqId;

    // Bits 0x20, 0x40 and 0x80 of defaults replace rotation, suggestedMode and reqId with their default values.
    public DetectionResult(List objects, int srcWidth, int srcHeight, float maxClassProb, FocusPoint focus, int rotation, String suggestedMode, String reqId, int defaults) {
        // Example: defaults 0xA0 (32 + 128) sets rotation to 0 and reqId to null but keeps the
        // given suggestedMode. Other bits have no effect.
        rotation = (defaults & 32) != 0 ? 0 : rotation;
        suggestedMode = (defaults & 64) != 0 ? null : suggestedMode;
        reqId = (defaults & 128) != 0 ? null : reqId;
        this.objects = objects;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.maxClassProb = maxClassProb;
        this.focus = focus;
        this.rotation = rotation;
        this.suggestedMode = suggestedMode;
        this.reqId = reqId;
    }
}
