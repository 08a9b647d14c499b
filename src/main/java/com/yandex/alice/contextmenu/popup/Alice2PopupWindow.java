/*
 * Wraps a linear-layout menu in a popup window that takes focus, reacts to outside touches and has
 * an elevation from a dimension resource. It shows the menu next to an anchor view, using offsets
 * and gravity that a ContextMenuSource$User computes from the sizes kept here.
 */
package com.yandex.alice.contextmenu.popup;

import android.view.View;
import android.widget.LinearLayout;

import com.yandex.browser.base.ui.view.SafePopupWindow;
import com.yandex.yazeka.R;

public final class Alice2PopupWindow extends SafePopupWindow {
    public final int width;
    public final int height;

    public Alice2PopupWindow(final LinearLayout contentView, final int width, final int height) {
        super(contentView, width, height);
        // These are the constructor values, not measured sizes, and showBelowAnchor passes them to
        // the source's offset methods.
        this.width = width;
        this.height = height;

        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setElevation(contentView.getResources().getDimension(R.dimen.alice_context_menu_elevation));
        this.setInputMethodMode(2);
    }

    public void showBelowAnchor(final Alice2PopupContent content) {
        // The anchor view is the source's name field; xOffset gets the stored width and yOffset
        // gets the stored height.
        final ContextMenuSource$User source = content.source;
        this.showAsDropDown(
                (View) source.name,
                source.xOffset(this.width),
                source.yOffset(this.height),
                source.getGravity()
        );
    }
}
