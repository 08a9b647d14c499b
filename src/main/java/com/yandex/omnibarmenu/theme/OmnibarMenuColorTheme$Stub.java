/*
 * Provides a do-nothing theme: every color getter returns 0, the avatar getter returns the regular
 * placeholder drawable, and every update method leaves its argument unchanged, while the interface
 * defaults stay in effect.
 */
package com.yandex.omnibarmenu.theme;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;
import com.yandex.yazeka.R;

public final class OmnibarMenuColorTheme$Stub implements OmnibarMenuColorTheme {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final OmnibarMenuColorTheme$Stub INSTANCE = new OmnibarMenuColorTheme$Stub();

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getHandleColor() {
        // 0 as a packed ARGB color int is fully transparent.
        return 0;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getLoginWidgetButtonColor() {
        return 0;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getOneLoginAvatarPlaceholder() {
        // The only getter here that returns something usable, since 0 would not name any drawable
        // resource.
        return R.drawable.bro_one_login_avatar_placeholder;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getSlidingMenuBackground() {
        // Through the interface default, getNavigationBarColor also yields 0 for this stub.
        return 0;
    }

    /**
     * Each update method from here down is empty, so views and drawables keep whatever colors they
     * already have.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateDisabledIconColorFilter(Drawable drawable) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconColorFilter(Drawable drawable) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconColorFilter(ImageView imageView) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIncognitoLogoView(ImageView imageView) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateMenuItemTitleColor(TextView textView) {
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateSlidingMenuOmnibarBackground(View view) {
    }
}
