/*
 * Keeps the last content rect and view seen for the long-tap menu, and recalculates a rect against
 * the screen position of the context-search pin. tryRecalculateRect changes the given rect in
 * place and reports whether anything changed; update passes it a copy of lastRect.
 */
package com.yandex.browser.contextsearch;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.google.common.base.Splitter;
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider;

import kotlin.Lazy;

public final class LongTapMenuOverlapController$PositionHandler {
    public final LongTapMenuOverlapController owner;
    public boolean hasUpdatedRectangle;
    public Rect lastRect;
    public Splitter actionModeCanceler;
    public View lastView;


    public LongTapMenuOverlapController$PositionHandler(LongTapMenuOverlapController controller) {
        owner = controller;
    }


    public final boolean tryRecalculateRect(View view, Rect rect) {
        Lazy actionModeMenuHeight = owner.approxActionModeMenuHeight$delegate;
        com.yandex.yatagan.Lazy viewProvider = owner.viewProvider;

        // While the sheet content has zero height, nothing is changed and false is returned.
        if (((ContextSearchViewProvider) viewProvider.get()).getContent().getHeight() == 0) {
            return false;
        } else {
            int[] pinLoc = new int[2];
            ((ImageView) ((Lazy) ((ContextSearchViewProvider) viewProvider.get()).pin$delegate).getValue()).getLocationOnScreen(pinLoc);
            int[] viewLoc = new int[2];
            view.getLocationOnScreen(viewLoc);
            // The pin's vertical screen position relative to the top of the view; a pin at y 1500
            // and a view at y 200 give 1300.
            int pinOffset = pinLoc[1] - viewLoc[1];
            boolean updateNeeded = false;
            // A rect whose top lies below the pin is pulled up so it starts at the pin offset.
            if (rect.top > pinOffset) {
                updateNeeded = true;
                rect.top = pinOffset;
            }
            // When both the space above the rect and the gap between it and the pin are smaller
            // than the menu height, the bottom is stretched to the full view height. Example with
            // menu height 150 and offset 1300: top 100 and bottom 1200 qualify, and the change
            // counts only if the bottom actually moved.
            if (rect.top < ((Number)actionModeMenuHeight.getValue()).floatValue() && pinOffset - rect.bottom < ((Number)actionModeMenuHeight.getValue()).floatValue()) {
                updateNeeded = updateNeeded || rect.bottom != view.getHeight();
                rect.bottom = view.getHeight();
            }
            return updateNeeded;
        }
    }
}
