/*
 * A panel entry for one colour. It holds the main and alternative colour ints, a name, a click
 * callback and a mutable selection flag. It always passes true to the base constructor, so
 * getShowIndicator always returns true for colour entries.
 */
package com.yandex.attachments.imageviewer.editor.colorpanel;

import kotlin.jvm.functions.Function1;

public final class ColorPanelItem$Color extends ColorPanelItem {

    public final int color;
    public final int alternativeColor;
    public final String colorName;
    public final Function1 colorClickedCallback;
    /**
     * The selection flag is a public field with no notification, so callers must refresh the view
     * themselves after changing it.
     */
    public boolean isSelected;

    @Override
    public boolean
    isSelected() {
        return isSelected;
    }

    @Override
    public void
    setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    public ColorPanelItem$Color(final int color, final int alternativeColor, final Function1 colorClickedCallback, String colorName) {
        super(true);
        this.color = color;
        this.alternativeColor = alternativeColor;
        this.colorClickedCallback = colorClickedCallback;
        this.colorName = colorName;
    }
}
