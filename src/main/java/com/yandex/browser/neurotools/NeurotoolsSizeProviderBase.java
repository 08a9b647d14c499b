package com.yandex.browser.neurotools;

/**
 * The sizes a neurotools bottom sheet is laid out against: the heights of the browser's top and
 * bottom controls, the room the render view leaves for the sheet's container, and the bottom
 * margin. NeurotoolsSizeProviderImpl and NeurotoolsSheetOverOmniboxSizeProviderImpl give them.
 */
public abstract class NeurotoolsSizeProviderBase {
    public abstract int getBottomControlHeight();

    public abstract int getBottomMargin();

    public abstract int getContainerHeight();

    public abstract int getTopControlHeight();
}
