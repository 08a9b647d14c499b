/*
 * Supplies the omnibar menu's incognito palette. The constructor reads the text, icon and divider
 * colors from incognito resources once. It also builds a DarkMenuTheme in mode 1, which supplies
 * the handle, background, login button and icon filter values. Each getter returns a cached field,
 * forwards to the delegate, or returns a fixed resource id or constant. The update methods apply
 * the cached colors and filters to the views and drawables passed in. There is no variant here, so
 * each method makes the same choice on every call.
 */
package com.yandex.browser.commonmenu.theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.tracing.TraceApp;

import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;
import com.yandex.omnibarmenu.theme.DarkMenuTheme;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;
import com.yandex.yazeka.R;

public final class CommonIncognitoMenuTheme implements OmnibarMenuColorTheme {
    /**
     * Declared as DarkMenuTheme, so calls need no cast; it is always built in mode 1.
     */
    public final DarkMenuTheme delegate;
    public final Activity activity;
    public final ColorStateList textColor;
    public final int iconBackgroundColorEnabled;
    public final int iconBackgroundColorDisabled;
    public final PorterDuffColorFilter colorFilter;
    public final PorterDuffColorFilter disabledColorFilter;
    public final int dividerColor;

    /**
     * All colors are resolved once here, and getRippleDrawable is the only method that reads
     * resources later.
     */
    public CommonIncognitoMenuTheme(Activity activity) {
        this.delegate = new DarkMenuTheme(activity, 1);
        this.activity = activity;
        this.textColor = ContextCompat.getColorStateList(activity, R.color.bro_common_menu_text_incognito_theme);
        // This color goes through TraceApp.getColor, while the rest use Resources.getColor with a
        // null theme.
        this.iconBackgroundColorEnabled = TraceApp.getColor(activity, R.color.bro_common_menu_item_incognito_icon_background_color_enabled);
        this.iconBackgroundColorDisabled = activity.getResources().getColor(R.color.bro_common_menu_item_incognito_icon_background_color_disabled, null);
        this.colorFilter = new PorterDuffColorFilter(activity.getResources().getColor(R.color.bro_common_menu_item_incognito_icon_color, null), PorterDuff.Mode.SRC_IN);
        this.disabledColorFilter = new PorterDuffColorFilter(activity.getResources().getColor(R.color.bro_common_menu_item_incognito_icon_disabled_color, null), PorterDuff.Mode.SRC_IN);
        this.dividerColor = activity.getResources().getColor(R.color.bro_common_menu_divider_color_dark, null);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getBackgroundCornerRadius() {
        // Returns 0; the delegate is dereferenced but not consulted.
        this.delegate.getClass();
        return 0;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getDividerColor() {
        return this.dividerColor;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getHandleColor() {
        return this.delegate.pipHandleColor;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final PorterDuffColorFilter getIconBackgroundColorFilter() {
        // Builds a new filter on each call from the enabled background color.
        return new PorterDuffColorFilter(this.iconBackgroundColorEnabled, PorterDuff.Mode.SRC_IN);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getIconBorderColor() {
        // Returns 0, unlike the divider color, so icon borders get no resource color here.
        this.delegate.getClass();
        return 0;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final PorterDuffColorFilter getIconGreenColorFilter() {
        // The filter comes from the delegate, whereas getTextGreenColor returns a fixed constant,
        // so icon and text colors come from different sources.
        return this.delegate.getIconGreenColorFilter();
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final PorterDuffColorFilter getIconRedColorFilter() {
        // Taken from the delegate, while getTextRedColor returns a fixed constant instead.
        return this.delegate.getIconRedColorFilter();
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getLoginWidgetButtonColor() {
        // Read straight from the delegate's field, so this class keeps no login color of its own.
        return this.delegate.loginWidgetButtonColor;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getNavigationBarColor() {
        return this.delegate.getSlidingMenuBackground();
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getOneLoginAvatarPlaceholder() {
        this.delegate.getClass();
        // A fixed placeholder id, the same on every call.
        return R.drawable.bro_one_login_avatar_placeholder;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final Drawable getRippleDrawable() {
        Context context = this.activity;
        // Always loads the dark ripple, as a separate drawable on each call, using the activity's
        // theme.
        return context.getResources().getDrawable(R.drawable.bro_common_menu_item_ripple_dark, context.getTheme());
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getSlidingMenuBackground() {
        return this.delegate.expandedBackgroundColor;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getTextGreenColor() {
        this.delegate.getClass();
        // A fixed constant rather than a resource color; the delegate does not affect it.
        return -16711936;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getTextRedColor() {
        this.delegate.getClass();
        // A fixed constant, like getTextGreenColor, independent of resources and of the delegate.
        return -65536;
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        iconBackgroundDrawable.setColor(this.iconBackgroundColorDisabled);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateDisabledIconColorFilter(Drawable drawable) {
        // Applies one shared filter object, so every disabled drawable holds the same instance.
        drawable.setColorFilter(this.disabledColorFilter);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        iconBackgroundDrawable.setColor(this.iconBackgroundColorEnabled);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconColorFilter(Drawable drawable) {
        drawable.setColorFilter(this.colorFilter);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconColorFilter(ImageView imageView) {
        // ImageViews are tinted by the delegate rather than by colorFilter, which only Drawables
        // receive.
        this.delegate.updateIconColorFilter(imageView);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIncognitoLogoView(ImageView imageView) {
        // Always the dark logo, with no other choice.
        imageView.setImageResource(R.drawable.bro_common_menu_incognito_logo_dark);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateMenuItemTitleColor(TextView textView) {
        textView.setTextColor(this.textColor);
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updatePipColors(View view) {
        // Leaves the view unchanged; only the delegate is touched.
        this.delegate.getClass();
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateSlidingMenuOmnibarBackground(View view) {
        this.delegate.updateSlidingMenuOmnibarBackground(view);
    }
}
