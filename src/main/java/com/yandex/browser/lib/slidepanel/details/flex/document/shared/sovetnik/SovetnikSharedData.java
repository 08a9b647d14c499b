/*
 * Shared-data slice that carries one value, the height in dp of the bottom sheet's draggable area.
 * SovetnikSharedDataSerializer parses it from JSON. Equality compares that value, and in merge a
 * newer slice of the same type replaces it outright.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import flex.core.model.SharedData;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = SovetnikSharedDataSerializer.class)
public final class SovetnikSharedData implements SharedData.Slice {
    @NotNull
    public static final SovetnikSharedData$Companion Companion = new SovetnikSharedData$Companion();
    /**
     * The parser sets this to 0 when the JSON lacks a usable integer. The constructor accepts any
     * int without a range check.
     */
    public final int bottomSheetDraggableAreaHeightDp;

    public SovetnikSharedData(int bottomSheetDraggableAreaHeightDp) {
        this.bottomSheetDraggableAreaHeightDp = bottomSheetDraggableAreaHeightDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SovetnikSharedData)) {
            return false;
        }
        SovetnikSharedData sovetnikSharedData = (SovetnikSharedData) obj;
        if (this.bottomSheetDraggableAreaHeightDp != sovetnikSharedData.bottomSheetDraggableAreaHeightDp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the height, which matches equals.
        return Integer.hashCode(this.bottomSheetDraggableAreaHeightDp);
    }

    @Override
    public final SharedData.Slice merge(SharedData.Slice newState) {
        // A newer Sovetnik slice wins whole. Slices of other types leave this one in place.
        if (newState instanceof SovetnikSharedData) {
            return newState;
        }
        return this;
    }

    @Override
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.bottomSheetDraggableAreaHeightDp, "SovetnikSharedData(bottomSheetDraggableAreaHeightDp=", ")");
    }
}
