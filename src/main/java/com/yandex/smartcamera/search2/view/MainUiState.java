/*
 * Immutable value of seven flags describing which main-screen controls are shown and whether zoom
 * is enabled. It has value equality, a matching hash and a readable toString, all built from all
 * seven flags. A second constructor builds a state from a bitmask. In that form the toolbar flag
 * is always true, whatever the mask holds.
 */
package com.yandex.smartcamera.search2.view;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class MainUiState {
    public final boolean cameraControlsVisible;
    public final boolean galleryButtonVisible;
    public final boolean menuVisible;
    public final boolean modeListVisible;
    public final boolean multimodalButtonVisible;
    public final boolean toolbarVisible;
    public final boolean zoomEnabled;

    public MainUiState(boolean cameraControlsVisible, boolean modeListVisible, boolean menuVisible, boolean toolbarVisible, boolean multimodalButtonVisible, boolean galleryButtonVisible, boolean zoomEnabled) {
        this.cameraControlsVisible = cameraControlsVisible;
        this.modeListVisible = modeListVisible;
        this.menuVisible = menuVisible;
        this.toolbarVisible = toolbarVisible;
        this.multimodalButtonVisible = multimodalButtonVisible;
        this.galleryButtonVisible = galleryButtonVisible;
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * Two states are equal only when every one of the seven flags matches; any other type is
     * unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainUiState)) {
            return false;
        }
        MainUiState mainUiState = (MainUiState) obj;
        if (this.cameraControlsVisible != mainUiState.cameraControlsVisible || this.modeListVisible != mainUiState.modeListVisible || this.menuVisible != mainUiState.menuVisible || this.toolbarVisible != mainUiState.toolbarVisible || this.multimodalButtonVisible != mainUiState.multimodalButtonVisible || this.galleryButtonVisible != mainUiState.galleryButtonVisible || this.zoomEnabled != mainUiState.zoomEnabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The flags are chained in constructor order with factor 31, starting from
        // cameraControlsVisible and adding zoomEnabled last, so states that are equal also hash
        // equally.
        return Boolean.hashCode(this.zoomEnabled) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Boolean.hashCode(this.cameraControlsVisible) * 31, 31, this.modeListVisible), 31, this.menuVisible), 31, this.toolbarVisible), 31, this.multimodalButtonVisible), 31, this.galleryButtonVisible);
    }

    public final String toString() {
        // Prints every flag by name in constructor order, wrapped as MainUiState(...).
        StringBuilder sb = new StringBuilder("MainUiState(cameraControlsVisible=");
        sb.append(this.cameraControlsVisible);
        sb.append(", modeListVisible=");
        sb.append(this.modeListVisible);
        sb.append(", menuVisible=");
        sb.append(this.menuVisible);
        sb.append(", toolbarVisible=");
        sb.append(this.toolbarVisible);
        sb.append(", multimodalButtonVisible=");
        sb.append(this.multimodalButtonVisible);
        sb.append(", galleryButtonVisible=");
        sb.append(this.galleryButtonVisible);
        sb.append(", zoomEnabled=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(sb, this.zoomEnabled, ")");
    }

    /**
     * Bit layout of the mask: 1 cameraControls, 2 modeList, 4 menu, 16 multimodal, 32 gallery, 64
     * zoom. Bit 8 and any bits above 64 are ignored.
     */
    public MainUiState(int i) {
        // Example: i=65 sets bits 1 and 64, which gives cameraControlsVisible and zoomEnabled
        // true, toolbarVisible true as always, and the other four flags false.
        this((i & 1) != 0, (i & 2) != 0, (i & 4) != 0, true, (i & 16) != 0, (i & 32) != 0, (i & 64) != 0);
    }
}
