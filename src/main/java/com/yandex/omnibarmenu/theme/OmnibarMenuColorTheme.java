/*
 * Defines the color scheme the omnibar menu reads from. Getters return color ints or a drawable
 * id, and update methods apply the scheme directly to a given view or drawable. The default
 * methods give fallbacks that an implementation or a wrapper may override.
 */
package com.yandex.omnibarmenu.theme;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;

public interface OmnibarMenuColorTheme {
    int getHandleColor();

    int getLoginWidgetButtonColor();

    /**
     * Returns a drawable resource id, not a color.
     */
    int getOneLoginAvatarPlaceholder();

    int getSlidingMenuBackground();

    void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable);

    void updateDisabledIconColorFilter(Drawable drawable);

    void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable);

    void updateIconColorFilter(Drawable drawable);

    void updateIconColorFilter(ImageView imageView);

    void updateIncognitoLogoView(ImageView imageView);

    void updateMenuItemTitleColor(TextView textView);

    void updateSlidingMenuOmnibarBackground(View view);

    default int getNavigationBarColor() {
        return getSlidingMenuBackground();
    }

    /**
     * A null result means no ripple, so callers must check for it.
     */
    default Drawable getRippleDrawable() {
        return null;
    }

    default void updatePipColors(View view) {
    }

    default int getBackgroundCornerRadius() {
        return 0;
    }

    /**
     * -1 is the packed ARGB value of opaque white; each call builds a new filter.
     */
    default PorterDuffColorFilter getIconBackgroundColorFilter() {
        return new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
    }

    default int getIconBorderColor() {
        return 0;
    }

    default int getDividerColor() {
        return -1;
    }

    /**
     * -16711936 and -65536 are the packed ARGB values of android.graphics.Color.GREEN and
     * Color.RED.
     */
    default int getTextGreenColor() {
        return -16711936;
    }

    default PorterDuffColorFilter getIconGreenColorFilter() {
        return new PorterDuffColorFilter(-16711936, PorterDuff.Mode.SRC_IN);
    }

    default int getTextRedColor() {
        return -65536;
    }

    default PorterDuffColorFilter getIconRedColorFilter() {
        return new PorterDuffColorFilter(-65536, PorterDuff.Mode.SRC_IN);
    }
}
