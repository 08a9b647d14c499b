/*
 * Immutable value holding nine visibility and enablement flags for the camera screen's controls,
 * compared, hashed and printed field by field. A second constructor builds one from six visibility
 * flags and a bit mask, with the three enabled flags always false.
 */
package com.yandex.smartcam.screen.controller.tca;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ControlsState {
    public final boolean cameraControlsEnabled;
    public final boolean cameraControlsVisible;
    public final boolean galleryEnabled;
    public final boolean galleryVisible;
    public final boolean logoVisible;
    public final boolean menuVisible;
    public final boolean multimodalEnabled;
    public final boolean multimodalVisible;
    public final boolean toolbarShadowVisible;

    /**
     * The arguments come in a different order from the field declarations. Gallery passes enabled
     * before visible, while multimodal passes visible before enabled, so positional calls must
     * follow this signature, not the field list.
     */
    public ControlsState(boolean cameraControlsVisible, boolean cameraControlsEnabled, boolean galleryEnabled, boolean galleryVisible, boolean multimodalVisible, boolean multimodalEnabled, boolean logoVisible, boolean menuVisible, boolean toolbarShadowVisible) {
        this.cameraControlsVisible = cameraControlsVisible;
        this.cameraControlsEnabled = cameraControlsEnabled;
        this.galleryEnabled = galleryEnabled;
        this.galleryVisible = galleryVisible;
        this.multimodalVisible = multimodalVisible;
        this.multimodalEnabled = multimodalEnabled;
        this.logoVisible = logoVisible;
        this.menuVisible = menuVisible;
        this.toolbarShadowVisible = toolbarShadowVisible;
    }

    // Bits of defaultsMask mark the arguments that fall back to false.
    public ControlsState(boolean cameraControlsVisible, boolean galleryVisible, boolean multimodalVisible, boolean logoVisible, boolean menuVisible, boolean toolbarShadowVisible, int defaultsMask) {
        // Bit 1 clears cameraControlsVisible, 8 galleryVisible, 16 multimodalVisible, 64
        // logoVisible, 128 menuVisible and 256 toolbarShadowVisible. Bits 2, 4 and 32 are not
        // read, and the three enabled flags are false whatever the mask. Example: mask 9 with all
        // six arguments true gives false for cameraControlsVisible and galleryVisible, and true
        // for the other four visibility flags.
        this((defaultsMask & 1) != 0 ? false : cameraControlsVisible, false, false, (defaultsMask & 8) != 0 ? false : galleryVisible, (defaultsMask & 16) != 0 ? false : multimodalVisible, false, (defaultsMask & 64) != 0 ? false : logoVisible, (defaultsMask & 128) != 0 ? false : menuVisible, (defaultsMask & 256) != 0 ? false : toolbarShadowVisible);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlsState)) {
            return false;
        }
        ControlsState controlsState = (ControlsState) obj;
        // Two states are equal only when all nine flags match.
        return this.cameraControlsVisible == controlsState.cameraControlsVisible && this.cameraControlsEnabled == controlsState.cameraControlsEnabled && this.galleryEnabled == controlsState.galleryEnabled && this.galleryVisible == controlsState.galleryVisible && this.multimodalVisible == controlsState.multimodalVisible && this.multimodalEnabled == controlsState.multimodalEnabled && this.logoVisible == controlsState.logoVisible && this.menuVisible == controlsState.menuVisible && this.toolbarShadowVisible == controlsState.toolbarShadowVisible;
    }

    public final int hashCode() {
        // Starts from cameraControlsVisible's hash times 31, threads the next seven flags through
        // nested m calls with 31 as the multiplier argument, and adds toolbarShadowVisible's hash
        // last, so all nine fields are passed in, as in equals.
        return Boolean.hashCode(this.toolbarShadowVisible) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Boolean.hashCode(this.cameraControlsVisible) * 31, 31, this.cameraControlsEnabled), 31, this.galleryEnabled), 31, this.galleryVisible), 31, this.multimodalVisible), 31, this.multimodalEnabled), 31, this.logoVisible), 31, this.menuVisible);
    }

    public final String toString() {
        // Lists the flags in constructor parameter order, not declaration order.
        return "ControlsState(cameraControlsVisible=" + this.cameraControlsVisible
                + ", cameraControlsEnabled=" + this.cameraControlsEnabled
                + ", galleryEnabled=" + this.galleryEnabled
                + ", galleryVisible=" + this.galleryVisible
                + ", multimodalVisible=" + this.multimodalVisible
                + ", multimodalEnabled=" + this.multimodalEnabled
                + ", logoVisible=" + this.logoVisible
                + ", menuVisible=" + this.menuVisible
                + ", toolbarShadowVisible=" + this.toolbarShadowVisible + ")";
    }
}
