/*
 * Drives three morphable shapes together as a single busy indicator. The constructor builds the
 * three duplicants. `copy()` makes a fresh object, copies the base state, then copies each
 * duplicant in turn. `generateActors` must run on both this object and every duplicant. The
 * setters for visibility, alpha and size write this object and all duplicants, while the trim and
 * path setters change only the duplicants.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;
import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData$BusyObject extends OknyxAnimationData$OknyxObject {

    /**
     * Fixed at 3. The array is sized from it and every loop is bounded by it, so it must stay
     * equal to `duplicants.length`.
     */
    public final int duplicantsCount = 3;
    public final OknyxAnimationData$MorphableOknyxObject[] duplicants;

    public OknyxAnimationData$BusyObject() {
        super(1);
        duplicants = new OknyxAnimationData$MorphableOknyxObject[duplicantsCount];
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i] = new OknyxAnimationData$MorphableOknyxObject();
        }
    }

    @NonNull
    @Override
    public final OknyxAnimationData$OknyxObject copy() {
        // A new BusyObject already owns three fresh duplicants, so the loop copies into them
        // rather than sharing the source's objects.
        final OknyxAnimationData$BusyObject copy = new OknyxAnimationData$BusyObject();
        copy.copyState(this);
        for (int i = 0; i < copy.duplicantsCount; ++i) {
            copy.duplicants[i].copyFrom(duplicants[i]);
        }
        return copy;
    }

    @Override
    public final void generateActors() {
        super.generateActors();
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].generateActors();
        }
    }

    public final void setIsVisible(final boolean isVisible) {
        this.isVisible = isVisible;
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].isVisible = isVisible;
        }
    }

    public final void setAlpha(final float alpha) {
        this.alpha = alpha;
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].alpha = alpha;
        }
    }

    /**
     * Takes no argument: every duplicant gets the fixed trim start 0.49, whatever its current
     * value.
     */
    public final void setTrimStart() {
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].trimStart = 0.49f;
        }
    }

    public final void setTrimEnd(final float trimEnd) {
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].trimEnd = trimEnd;
        }
    }

    public final void setSize(final float size) {
        this.size = size;
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].size = size;
        }
    }

    /**
     * Each duplicant gets its own result from `smartCopyNodes`, with its current path array passed
     * as the second argument. This object's own fields are not touched.
     */
    public final void setPathData(@NonNull final PathParser$PathDataNode[] pathData) {
        for (int i = 0; i < duplicantsCount; ++i) {
            duplicants[i].pathData = PathDataNodesKt.smartCopyNodes(pathData, duplicants[i].pathData);
        }
    }
}
