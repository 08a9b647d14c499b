/*
 * Base drawable that paints an optional tinted background under a tinted icon, both loaded from
 * resources. setBounds computes a centered square for the background and an icon rect inset by the
 * fixed padding. draw applies those rects at paint time, and both rects start empty, so nothing
 * shows until bounds are set. setColors and setDrawableRes swap the tint, background and icon, and
 * subclasses read the current theme's address-bar strategy through getAddressBarStrategy to pick
 * color resources.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.browser.config.Config;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.yazeka.R;

public abstract class TrayIconDrawable extends Drawable {
    public Drawable background;
    public final Context context;
    public Drawable icon;
    public final int paddings;
    public final SwitchThemeController themeController;
    public final Rect iconRect;
    public final Rect backgroundRect;

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -1 is the value of PixelFormat.OPAQUE.
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * The icon is loaded here with no tint; background stays null until setColors supplies a
     * background color.
     */
    public TrayIconDrawable(Context context, SwitchThemeController themeController, int paddings, int drawableRes) {
        this.context = context;
        this.themeController = themeController;
        this.paddings = paddings;
        this.icon = ResourcesCompat.getDrawable(context.getResources(), drawableRes, null);
        this.iconRect = new Rect();
        this.backgroundRect = new Rect();
        Config.isStartApp();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        Config.isStartApp();
        return super.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Background first so the icon paints on top; bounds are reapplied on every draw because
        // the icon or background may have been replaced since setBounds.
        Drawable backgroundDrawable = this.background;
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(this.backgroundRect);
            this.background.draw(canvas);
        }
        Drawable iconDrawable = this.icon;
        if (iconDrawable != null) {
            iconDrawable.setBounds(this.iconRect);
        }
        Drawable iconToDraw = this.icon;
        if (iconToDraw != null) {
            iconToDraw.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Rect rect = this.backgroundRect;
        rect.set(left, top, right, bottom);
        // Shrink the longer side so the background becomes a centered square
        int height = rect.height() - rect.width();
        // Example: bounds 0,0,100,60 give a difference of -40, so 20 is cut from each side,
        // leaving 20,0,80,60; with paddings 8 the icon gets 28,8,72,52. An odd difference leaves
        // the sides one pixel apart.
        if (height > 0) {
            rect.inset(0, height / 2);
        } else if (height < 0) {
            rect.inset((-height) / 2, 0);
        }
        Rect iconBounds = this.iconRect;
        iconBounds.set(rect);
        int padding = this.paddings;
        iconBounds.inset(padding, padding);
        invalidateSelf();
    }

    /**
     * Takes color resource ids, not colors; a null background id removes the background, otherwise
     * a new background drawable is loaded on every call and tinted.
     */
    public final void setColors(int iconColorRes, Integer backgroundColorRes) {
        Drawable drawable = this.icon;
        Context context = this.context;
        if (drawable != null) {
            drawable.setTint(context.getResources().getColor(iconColorRes, null));
        }
        if (backgroundColorRes == null) {
            this.background = null;
        } else {
            Drawable backgroundDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.bro_tray_item_background, null);
            this.background = backgroundDrawable;
            if (backgroundDrawable != null) {
                backgroundDrawable.setTint(context.getResources().getColor(backgroundColorRes.intValue(), null));
            }
        }
        invalidateSelf();
    }

    /**
     * Replaces the icon instance; callers that need a tint call setColors afterwards, as
     * TrayIconWithPromoDrawable does in its non-promo branch.
     */
    public final void setDrawableRes(int drawableRes) {
        this.icon = ResourcesCompat.getDrawable(this.context.getResources(), drawableRes, null);
        invalidateSelf();
    }

    public final DefaultAddressBarStrategy getAddressBarStrategy() {
        return this.themeController.mCurrentTheme.mStrategy.getAddressBarStrategy();
    }
}
