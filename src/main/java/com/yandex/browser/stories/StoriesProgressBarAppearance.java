/*
 * An immutable set of progress bar styling values: sizes, margins, spacing, fade settings and two
 * colors. equals, hashCode and toString all cover the same nine fields, so two instances built
 * from the same arguments compare equal and hash alike. A new field must go into the constructor
 * and all three methods together, or equal instances could hash differently.
 */
package com.yandex.browser.stories;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class StoriesProgressBarAppearance {
    public final int color;
    public final int cornerRadius;
    public final int fadeHeight;
    public final boolean isFadeVisible;
    public final int progressColor;
    public final int spacing;
    public final int topMargin;
    public final int horizontalMargins;
    public final int height;

    /**
     * The eight ints share one type and are easy to swap by mistake. The boolean comes last here,
     * although it is fourth among the declared fields.
     */
    public StoriesProgressBarAppearance(int cornerRadius, int height, int spacing, int horizontalMargins, int topMargin, int fadeHeight, int color, int progressColor, boolean isFadeVisible) {
        this.cornerRadius = cornerRadius;
        this.height = height;
        this.spacing = spacing;
        this.horizontalMargins = horizontalMargins;
        this.topMargin = topMargin;
        this.fadeHeight = fadeHeight;
        this.isFadeVisible = isFadeVisible;
        this.color = color;
        this.progressColor = progressColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoriesProgressBarAppearance)) {
            return false;
        }
        StoriesProgressBarAppearance storiesProgressBarAppearance = (StoriesProgressBarAppearance) obj;
        return this.cornerRadius == storiesProgressBarAppearance.cornerRadius && this.height == storiesProgressBarAppearance.height && this.spacing == storiesProgressBarAppearance.spacing && this.horizontalMargins == storiesProgressBarAppearance.horizontalMargins && this.topMargin == storiesProgressBarAppearance.topMargin && this.fadeHeight == storiesProgressBarAppearance.fadeHeight && this.isFadeVisible == storiesProgressBarAppearance.isFadeVisible && this.color == storiesProgressBarAppearance.color && this.progressColor == storiesProgressBarAppearance.progressColor;
    }

    public final int hashCode() {
        // Fields are folded in constructor order, from cornerRadius first to progressColor last,
        // with isFadeVisible mixed in between fadeHeight and color; these are the same fields that
        // equals compares.
        return Integer.hashCode(this.progressColor) + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.color, PendingValue$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.fadeHeight, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.topMargin, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.horizontalMargins, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.spacing, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.height, Integer.hashCode(this.cornerRadius) * 31, 31), 31), 31), 31), 31), 31, this.isFadeVisible), 31);
    }

    public final String toString() {
        // The output lists fields in constructor order, for example
        // StoriesProgressBarAppearance(cornerRadius=4, height=2, ...).
        StringBuilder sb = new StringBuilder("StoriesProgressBarAppearance(cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", spacing=");
        sb.append(this.spacing);
        sb.append(", horizontalMargins=");
        sb.append(this.horizontalMargins);
        sb.append(", topMargin=");
        sb.append(this.topMargin);
        sb.append(", fadeHeight=");
        sb.append(this.fadeHeight);
        sb.append(", isFadeVisible=");
        sb.append(this.isFadeVisible);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", progressColor=");
        sb.append(this.progressColor);
        sb.append(")");
        return sb.toString();
    }
}
