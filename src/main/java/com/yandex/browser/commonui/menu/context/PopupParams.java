/*
 * Immutable size and placement settings for the context menu: desired height and width in pixels,
 * position and gravity codes, and a vertical margin in dp. equals compares all five fields.
 * hashCode mixes them with a constant 0 in the slot between width and position, and toString
 * prints that same 0 as desiredItemHeight.
 */
package com.yandex.browser.commonui.menu.context;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class PopupParams {
    public final int desiredHeight;
    public final int desiredWidth;
    public final int popupGravity;
    public final int popupPosition;
    public final int verticalMarginDp;

    /**
     * Arguments run height, width, position, gravity, margin; position and gravity are both ints,
     * so swapping them still compiles.
     */
    public PopupParams(int desiredHeight, int desiredWidth, int popupPosition, int popupGravity, int verticalMarginDp) {
        this.desiredHeight = desiredHeight;
        this.desiredWidth = desiredWidth;
        this.popupPosition = popupPosition;
        this.popupGravity = popupGravity;
        this.verticalMarginDp = verticalMarginDp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupParams)) {
            return false;
        }
        PopupParams popupParams = (PopupParams) obj;
        if (this.desiredHeight != popupParams.desiredHeight || this.desiredWidth != popupParams.desiredWidth || this.popupPosition != popupParams.popupPosition || this.popupGravity != popupParams.popupGravity || this.verticalMarginDp != popupParams.verticalMarginDp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.verticalMarginDp) + PendingValue$$ExternalSyntheticOutline0.m(this.popupGravity, PendingValue$$ExternalSyntheticOutline0.m(this.popupPosition, TLocalIoTSource$$ExternalSyntheticOutline0.m(0, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.desiredWidth, Integer.hashCode(this.desiredHeight) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PopupParams(desiredHeight=");
        sb.append(this.desiredHeight);
        sb.append(", desiredWidth=");
        sb.append(this.desiredWidth);
        sb.append(", desiredItemHeight=");
        sb.append(0);
        sb.append(", popupPosition=");
        int position = this.popupPosition;
        String str = "null";
        // Position codes print as 1 DROP_UP and 2 DROP_DOWN, and any other value prints the string
        // null.
        sb.append(position == 1 ? "DROP_UP" : position == 2 ? "DROP_DOWN" : "null");
        sb.append(", popupGravity=");
        int gravity = this.popupGravity;
        // Gravity codes print as 1 START, 2 CENTER and 3 END, and any other value keeps the
        // default str of null.
        if (gravity == 1) {
            str = "START";
        } else if (gravity == 2) {
            str = "CENTER";
        } else if (gravity == 3) {
            str = "END";
        }
        sb.append(str);
        sb.append(", verticalMarginDp=");
        sb.append(this.verticalMarginDp);
        sb.append(')');
        return sb.toString();
    }
}
