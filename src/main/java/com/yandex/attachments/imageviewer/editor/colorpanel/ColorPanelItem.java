/*
 * Base for colour-panel entries. It fixes at construction whether an indicator is shown and leaves
 * storing the selection state to each subclass.
 */
package com.yandex.attachments.imageviewer.editor.colorpanel;

public abstract class ColorPanelItem {

    public final boolean showIndicator;

    public boolean getShowIndicator() {
        return showIndicator;
    }

    public ColorPanelItem(final boolean showIndicator) {
        super();
        this.showIndicator = showIndicator;
    }

    public abstract boolean isSelected();

    public abstract void setSelected(final boolean isSelected);
}
