/*
 * Wraps another theme and forwards every method to it, with two exceptions. It supplies its own
 * background corner radius, and for a classId other than 0 it tints the handle in updatePipColors
 * itself. The radius is read once in the constructor from one of two dimension resources, picked
 * by classId. Even the interface's default methods are forwarded explicitly; without that, the
 * wrapper would use the interface defaults instead of whatever the wrapped theme overrides, such
 * as its ripple or navigation bar color.
 */
package com.yandex.omnibarmenu.theme;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;
import com.yandex.yazeka.R;

public final class Search2BroMenuColorTheme implements OmnibarMenuColorTheme {
    public final int classId;
    public final OmnibarMenuColorTheme delegate;
    public final int cornerRadius;

    public Search2BroMenuColorTheme(final Activity activity, OmnibarMenuColorTheme omnibarMenuColorTheme, int i) {
        classId = i;
        // The default branch covers 0 and any value other than 1; both branches keep the same
        // delegate and differ only in which corner radius dimension they read.
        switch (i) {
            default:
                delegate = omnibarMenuColorTheme;
                // getDimensionPixelSize converts the dimension to whole pixels, so cornerRadius is
                // already in px.
                cornerRadius = activity.getResources().getDimensionPixelSize(R.dimen.search2bro_omnibar_menu_corner_radius);
                return;
            case 1:
                delegate = omnibarMenuColorTheme;
                cornerRadius = activity.getResources().getDimensionPixelSize(R.dimen.bro_common_mobile_menu_corner_radius);
                return;
        }
    }

    @Override
    public int getHandleColor() {
        return delegate.getHandleColor();
    }

    @Override
    public int getLoginWidgetButtonColor() {
        return delegate.getLoginWidgetButtonColor();
    }

    @Override
    public int getSlidingMenuBackground() {
        return delegate.getSlidingMenuBackground();
    }

    @Override
    public void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        delegate.updateDisabledIconBackground(iconBackgroundDrawable);
    }

    @Override
    public void updateDisabledIconColorFilter(Drawable drawable) {
        delegate.updateDisabledIconColorFilter(drawable);
    }

    @Override
    public void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        delegate.updateIconBackground(iconBackgroundDrawable);
    }

    @Override
    public void updateIconColorFilter(Drawable drawable) {
        delegate.updateIconColorFilter(drawable);
    }

    @Override
    public void updateIncognitoLogoView(ImageView imageView) {
        delegate.updateIncognitoLogoView(imageView);
    }

    @Override
    public void updateMenuItemTitleColor(TextView textView) {
        delegate.updateMenuItemTitleColor(textView);
    }

    @Override
    public void updateSlidingMenuOmnibarBackground(View view) {
        delegate.updateSlidingMenuOmnibarBackground(view);
    }

    @Override
    public int getNavigationBarColor() {
        // Forwarding keeps the delegate's own choice; a delegate that does not override it falls
        // back to its sliding menu background.
        return delegate.getNavigationBarColor();
    }

    @Override
    public Drawable getRippleDrawable() {
        // May return null, as the interface default does.
        return delegate.getRippleDrawable();
    }

    /**
     * Any classId other than 0, including 1, takes the tinting path. That path requires view to
     * hold an ImageView with id bro_omnibar_menu_handle; otherwise findViewById returns null and
     * the call throws a NullPointerException.
     */
    @Override
    public void updatePipColors(View view) {
        if (classId == 0) {
            delegate.updatePipColors(view);
            return;
        }
        // Tint the handle with the delegate's handle color.
        ((ImageView) view.findViewById(R.id.bro_omnibar_menu_handle)).setColorFilter(new PorterDuffColorFilter(delegate.getHandleColor(), PorterDuff.Mode.SRC_IN));
    }

    @Override
    public int getBackgroundCornerRadius() {
        // The only getter not taken from the delegate.
        return cornerRadius;
    }

    @Override
    public PorterDuffColorFilter getIconBackgroundColorFilter() {
        return delegate.getIconBackgroundColorFilter();
    }

    @Override
    public int getIconBorderColor() {
        return delegate.getIconBorderColor();
    }

    @Override
    public int getDividerColor() {
        return delegate.getDividerColor();
    }

    @Override
    public int getTextGreenColor() {
        return delegate.getTextGreenColor();
    }

    @Override
    public PorterDuffColorFilter getIconGreenColorFilter() {
        return delegate.getIconGreenColorFilter();
    }

    @Override
    public int getTextRedColor() {
        return delegate.getTextRedColor();
    }

    @Override
    public PorterDuffColorFilter getIconRedColorFilter() {
        return delegate.getIconRedColorFilter();
    }

    @Override
    public int getOneLoginAvatarPlaceholder() {
        return delegate.getOneLoginAvatarPlaceholder();
    }

    @Override
    public void updateIconColorFilter(ImageView imageView) {
        delegate.updateIconColorFilter(imageView);
    }
}
