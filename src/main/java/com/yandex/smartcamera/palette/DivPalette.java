/*
 * Wraps an AndroidPaletteColorsProvider in an immutable holder exposed through one public field.
 */
package com.yandex.smartcamera.palette;

public final class DivPalette {

    public final AndroidPaletteColorsProvider paletteColorsProvider;

    public DivPalette(AndroidPaletteColorsProvider androidPaletteColorsProvider) {
        this.paletteColorsProvider = androidPaletteColorsProvider;
    }
}
