/*
 * A panel entry shown by an icon resource id, with a mutable selection flag and a typed click
 * callback that receives this item. Whether it shows an indicator is chosen per instance.
 */
package com.yandex.attachments.imageviewer.editor.colorpanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorPanelItem$Image extends ColorPanelItem {

    /**
     * This shadows the base field of the same name. Both receive the same constructor value, and
     * the getShowIndicator override reads this copy.
     */
    public final boolean showIndicator;
    public int iconId;
    public final Function1<? super ColorPanelItem$Image, Unit> itemClickedCallback;
    public boolean isSelected;


    @Override
    public boolean
    getShowIndicator() {
        return showIndicator;
    }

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

    public ColorPanelItem$Image(final int iconId, final Function1<? super ColorPanelItem$Image, Unit> itemClickedCallback, boolean showIndicator) {
        super(showIndicator);
        // iconId is not final, so the icon can be changed after the entry is created.
        this.iconId = iconId;
        this.showIndicator = showIndicator;
        this.itemClickedCallback = itemClickedCallback;
    }
}
