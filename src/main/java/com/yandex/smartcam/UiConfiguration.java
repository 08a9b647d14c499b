package com.yandex.smartcam;

/**
 * Immutable set of seven UI feature flags for the camera screen, all set once in the constructor.
 * The constructor's parameter order differs from the field declaration order, so callers must pass
 * values in this order: front camera, contextual hints, dots animation, dark native balloons,
 * barcode product search, close handling in mode, high bottom sheet.
 */
public final class UiConfiguration {
    public final boolean contextualHints;
    public final boolean darkThemeInNativeBalloons;
    public final boolean enableBarcodeProductSearch;
    public final boolean enableDotsAnimation;
    public final boolean enableFrontCamera;
    public final boolean handleCloseInModeEnabled;
    public final boolean isHighBottomSheet;

    public UiConfiguration(boolean enableFrontCamera, boolean contextualHints, boolean enableDotsAnimation, boolean darkThemeInNativeBalloons, boolean enableBarcodeProductSearch, boolean handleCloseInModeEnabled, boolean isHighBottomSheet) {
        this.enableFrontCamera = enableFrontCamera;
        this.contextualHints = contextualHints;
        this.enableDotsAnimation = enableDotsAnimation;
        this.darkThemeInNativeBalloons = darkThemeInNativeBalloons;
        this.enableBarcodeProductSearch = enableBarcodeProductSearch;
        this.handleCloseInModeEnabled = handleCloseInModeEnabled;
        this.isHighBottomSheet = isHighBottomSheet;
    }
}
