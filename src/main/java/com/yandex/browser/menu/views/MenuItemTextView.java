/*
 * Text view for menu items that stores its four compound drawables in fields and applies them
 * through one method, which swaps left and right when the default locale is right-to-left. Both
 * overridden setters overwrite all four fields and then call that method, so the fields keep the
 * logical order given by the caller while the displayed drawables may be mirrored.
 */
package com.yandex.browser.menu.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.content.res.AppCompatResources;
import java.util.Locale;


public class MenuItemTextView extends AppCompatTextView {
    public Drawable mDrawableBottom;
    public Drawable mDrawableLeft;
    public Drawable mDrawableRight;
    public Drawable mDrawableTop;

    public MenuItemTextView(Context context) {
        super(context);
    }

    public MenuItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A resource id of 0 means no drawable for that side, so the field becomes null instead of
     * being loaded; nonzero ids are resolved with AppCompatResources against this view's context.
     */
    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        Drawable drawable;
        Drawable drawable2 = null;
        if (left != 0) {
            drawable = AppCompatResources.getDrawable(getContext(), left);
        } else {
            drawable = null;
        }
        this.mDrawableLeft = drawable;
        if (top != 0) {
            drawable = AppCompatResources.getDrawable(getContext(), top);
        } else {
            drawable = null;
        }
        this.mDrawableTop = drawable;
        if (right != 0) {
            drawable = AppCompatResources.getDrawable(getContext(), right);
        } else {
            drawable = null;
        }
        this.mDrawableRight = drawable;
        if (bottom != 0) {
            drawable2 = AppCompatResources.getDrawable(getContext(), bottom);
        }
        this.mDrawableBottom = drawable2;
        superSetCompoundDrawablesWithIntrinsicBounds();
    }

    /**
     * Stores the drawables as given, without swapping, so callers pass logical start-side
     * drawables as left and end-side ones as right.
     */
    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        this.mDrawableLeft = left;
        this.mDrawableTop = top;
        this.mDrawableRight = right;
        this.mDrawableBottom = bottom;
        superSetCompoundDrawablesWithIntrinsicBounds();
    }

    // Swaps left and right drawables in right-to-left layouts.
    public final void superSetCompoundDrawablesWithIntrinsicBounds() {
        // Direction is taken from the default locale rather than from this view's own layout
        // direction, and it is re-read on every call.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // In a right-to-left locale a drawable passed as left ends up drawn on the right, and
            // the right one on the left.
            super.setCompoundDrawablesWithIntrinsicBounds(this.mDrawableRight, this.mDrawableTop, this.mDrawableLeft, this.mDrawableBottom);
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(this.mDrawableLeft, this.mDrawableTop, this.mDrawableRight, this.mDrawableBottom);
        }
    }
}
