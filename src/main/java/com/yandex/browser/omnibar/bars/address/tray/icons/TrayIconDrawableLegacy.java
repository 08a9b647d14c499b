/*
 * Draws an icon over an optional background, both fitted into a centered square inside the bounds
 * this drawable is given. setBounds computes the two target rects: it pads the outer bounds for
 * the background, squares the result, then pads again for the icon. draw applies those rects to
 * the copied layers on every call. Alpha and color filter go to both layers, and equality and
 * hashing follow the icon and background pair.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TrayIconDrawableLegacy extends Drawable {
    public final int mBackgroundPadding;
    public final Drawable mBackground;
    /**
     * Both rects stay empty until setBounds fills them, so drawing before that uses zero-size
     * bounds.
     */
    public final Rect mBackgroundRect = new Rect();
    public final Drawable mIcon;
    public final int mIconPadding;
    public final Rect mIconRect;
    /**
     * Created lazily by getConstantState and reused on later calls.
     */
    public TrayIconDrawableLegacyState mFeatureState;

    public TrayIconDrawableLegacy(Drawable icon, Drawable background, int iconPadding, int backgroundPadding) {
        Rect rect = new Rect();
        this.mIconRect = rect;
        this.mBackgroundPadding = backgroundPadding;
        this.mIconPadding = iconPadding;
        // New instances come from each source's constant state, so setting bounds here does not
        // move the caller's drawables. The icon's constant state must not be null. A null
        // background is allowed and skips that layer everywhere.
        this.mIcon = icon.getConstantState().newDrawable();
        this.mBackground = background != null ? background.getConstantState().newDrawable() : null;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Drawable background = this.mBackground;
        if (background != null) {
            // The background is painted first so that the icon lands on top.
            background.setBounds(this.mBackgroundRect);
            background.draw(canvas);
        }
        Rect rect = this.mIconRect;
        Drawable icon = this.mIcon;
        icon.setBounds(rect);
        icon.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean equals(Object obj) {
        if (obj instanceof TrayIconDrawableLegacy) {
            TrayIconDrawableLegacy trayIconDrawableLegacy = (TrayIconDrawableLegacy) obj;
            Drawable otherBackground = trayIconDrawableLegacy.mBackground;
            Drawable otherIcon = trayIconDrawableLegacy.mIcon;
            Drawable icon = this.mIcon;
            Drawable background = this.mBackground;
            // A null background matches only another null background; otherwise both layers must
            // be equal by their own equals.
            if (background != null) {
                return icon.equals(otherIcon) && background.equals(otherBackground);
            } else if (otherBackground == null) {
                return icon.equals(otherIcon);
            } else {
                return false;
            }
        }
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable.ConstantState getConstantState() {
        if (this.mFeatureState == null) {
            // The state is built from this drawable once and then cached.
            this.mFeatureState = new TrayIconDrawableLegacyState(this);
        }
        return this.mFeatureState;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Only the icon's opacity is reported; the background is not considered.
        return this.mIcon.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public final int hashCode() {
        Drawable background = this.mBackground;
        Drawable icon = this.mIcon;
        // XOR of the same members that equals compares, so equal objects hash alike.
        return background != null ? icon.hashCode() ^ background.hashCode() : icon.hashCode();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        Drawable background = this.mBackground;
        if (background != null) {
            // mutate() comes first so the change is not shared with other drawables built from the
            // same constant state.
            background.mutate().setAlpha(i);
        }
        this.mIcon.mutate().setAlpha(i);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Rect rect = this.mBackgroundRect;
        rect.set(left, top, right, bottom);
        int backgroundPadding = this.mBackgroundPadding;
        rect.inset(backgroundPadding, backgroundPadding);
        // Shrink the longer side so the background becomes a centered square
        int height = rect.height() - rect.width();
        // The variable named height holds height minus width, and half of it is cut from each end
        // of the longer side. For example, bounds 0,0,100,60 with padding 4 give 4,4,96,56; the
        // difference is -40, so 20 is cut from left and right, giving 24,4,76,56. With an odd
        // difference, integer division leaves the two sides one pixel apart.
        if (height > 0) {
            rect.inset(0, height / 2);
        } else if (height < 0) {
            rect.inset((-height) / 2, 0);
        }
        // The icon rect starts from the squared background rect and shrinks by mIconPadding on
        // every side; with padding 6, the example above becomes 30,10,70,50.
        Rect iconBounds = this.mIconRect;
        iconBounds.set(rect);
        int iconPadding = this.mIconPadding;
        iconBounds.inset(iconPadding, iconPadding);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        Drawable background = this.mBackground;
        if (background != null) {
            // The same mutate-first rule as setAlpha applies, so other drawables sharing the
            // constant state keep their filter.
            background.mutate().setColorFilter(colorFilter);
        }
        this.mIcon.mutate().setColorFilter(colorFilter);
        invalidateSelf();
    }
}
