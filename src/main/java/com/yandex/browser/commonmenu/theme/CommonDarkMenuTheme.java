/*
 * Supplies the omnibar menu's colors, drawables and icon tints in one of two palettes, chosen by
 * an integer variant passed to the constructor. The constructor reads every color from the
 * activity's resources once and stores it in a final field. It also builds a DarkMenuTheme
 * delegate in a matching mode, which supplies the handle, background and omnibar values. Every
 * method switches on the variant, but in most of them both branches return the same field. The
 * branches differ only for the icon border, avatar placeholder, ripple and incognito logo. Methods
 * that take a View or Drawable apply a cached color or filter to it in place.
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

public final class CommonDarkMenuTheme implements OmnibarMenuColorTheme {
    // 1 selects the light palette, any other value the dark one.
    public final int variant;
    /**
     * Always built as a DarkMenuTheme, which is why the methods below can cast it back: mode 2 for
     * variant 1, mode 0 for any other value. The handle color, the backgrounds and both View
     * updates come from it.
     */
    public final OmnibarMenuColorTheme delegate;
    /**
     * Kept so getRippleDrawable can load its drawable later against this activity's theme.
     */
    public final Activity activity;
    /**
     * A state list rather than a single color, so each TextView picks its color from its own
     * current state.
     */
    public final ColorStateList textColor;
    /**
     * Fill for an enabled item's icon background; getIconBackgroundColorFilter also builds its
     * filter from this value.
     */
    public final int iconBackgroundColorEnabled;
    public final int iconBackgroundColorDisabled;
    /**
     * SRC_IN keeps each icon's alpha and replaces its color, so one filter tints any icon shape.
     * This single instance is shared by every Drawable passed to updateIconColorFilter.
     */
    public final PorterDuffColorFilter colorFilter;
    /**
     * Same tinting as colorFilter, but for disabled items; one instance is shared by all drawables
     * passed to updateDisabledIconColorFilter.
     */
    public final PorterDuffColorFilter disabledColorFilter;
    public final int loginWidgetButtonColor;
    /**
     * Also returned as the icon border color when the variant is not 0.
     */
    public final int dividerColor;
    /**
     * The red and green text colors; the icon filters for these colors are built from them on each
     * call.
     */
    public final int textRedColor;
    public final int textGreenColor;

    /**
     * Every value is resolved here, once, so the getters never read resources again, except
     * getRippleDrawable. Each branch assigns every final field and then returns. For example,
     * variant 1 uses the light resources and DarkMenuTheme mode 2, while variant 0 or 5 uses the
     * dark resources and mode 0.
     */
    public CommonDarkMenuTheme(Activity activity, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.delegate = new DarkMenuTheme(activity, 2);
                this.activity = activity;
                this.textColor = ContextCompat.getColorStateList(activity, R.color.bro_common_menu_text_light_theme);
                this.iconBackgroundColorEnabled = TraceApp.getColor(activity, R.color.color_fill_alpha6_light);
                // From here on, colors are read with a null theme, so they do not resolve against
                // the activity's theme.
                this.iconBackgroundColorDisabled = activity.getResources().getColor(R.color.bro_common_menu_item_icon_background_color_disabled, null);
                this.loginWidgetButtonColor = activity.getResources().getColor(R.color.color_accent_yellow_light, null);
                this.colorFilter = new PorterDuffColorFilter(activity.getResources().getColor(R.color.color_text_and_icon_primary_light, null), PorterDuff.Mode.SRC_IN);
                this.disabledColorFilter = new PorterDuffColorFilter(activity.getResources().getColor(R.color.color_text_and_icon_quaternary_light, null), PorterDuff.Mode.SRC_IN);
                this.dividerColor = activity.getResources().getColor(R.color.color_applied_stroke_light, null);
                this.textRedColor = activity.getResources().getColor(R.color.bro_common_menu_header_reviews_red, null);
                this.textGreenColor = activity.getResources().getColor(R.color.bro_common_menu_header_reviews_green, null);
                return;
            default:
                this.delegate = new DarkMenuTheme(activity, 0);
                this.activity = activity;
                this.textColor = ContextCompat.getColorStateList(activity, R.color.bro_common_menu_text_dark_theme);
                this.iconBackgroundColorEnabled = TraceApp.getColor(activity, R.color.color_fill_alpha6_dark);
                this.iconBackgroundColorDisabled = activity.getResources().getColor(R.color.bro_common_menu_item_dark_theme_icon_background_color_disabled, null);
                this.colorFilter = new PorterDuffColorFilter(activity.getResources().getColor(R.color.color_text_and_icon_primary_dark, null), PorterDuff.Mode.SRC_IN);
                this.disabledColorFilter = new PorterDuffColorFilter(activity.getResources().getColor(R.color.color_text_and_icon_quaternary_dark, null), PorterDuff.Mode.SRC_IN);
                this.loginWidgetButtonColor = activity.getResources().getColor(R.color.color_accent_yellow_dark, null);
                this.dividerColor = activity.getResources().getColor(R.color.color_applied_stroke_dark, null);
                this.textRedColor = activity.getResources().getColor(R.color.bro_common_menu_header_reviews_red_dark, null);
                this.textGreenColor = activity.getResources().getColor(R.color.bro_common_menu_header_reviews_green_dark, null);
                return;
        }
    }

    /**
     * Returns 0 from both branches; the delegate is only dereferenced and supplies no value.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getBackgroundCornerRadius() {
        switch (this.variant) {
            case 0:
                ((DarkMenuTheme) this.delegate).getClass();
                return 0;
            default:
                ((DarkMenuTheme) this.delegate).getClass();
                return 0;
        }
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getDividerColor() {
        switch (this.variant) {
            case 0:
                return this.dividerColor;
            default:
                return this.dividerColor;
        }
    }

    /**
     * Reads the delegate's field, so the handle color follows the mode the constructor passed to
     * DarkMenuTheme.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getHandleColor() {
        switch (this.variant) {
            case 0:
                return ((DarkMenuTheme) this.delegate).pipHandleColor;
            default:
                return ((DarkMenuTheme) this.delegate).pipHandleColor;
        }
    }

    /**
     * Builds a new filter on every call from the enabled background color, unlike colorFilter,
     * which is cached. Each caller therefore gets its own object.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final PorterDuffColorFilter getIconBackgroundColorFilter() {
        switch (this.variant) {
            case 0:
                return new PorterDuffColorFilter(this.iconBackgroundColorEnabled, PorterDuff.Mode.SRC_IN);
            default:
                return new PorterDuffColorFilter(this.iconBackgroundColorEnabled, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Variant 0 gets 0, and every other variant gets the divider color. With variant 1, for
     * example, icon borders take the same color as the dividers.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getIconBorderColor() {
        switch (this.variant) {
            case 0:
                ((DarkMenuTheme) this.delegate).getClass();
                return 0;
            default:
                return this.dividerColor;
        }
    }

    /**
     * Builds a new filter on each call from textGreenColor, so icon and text share one green.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final PorterDuffColorFilter getIconGreenColorFilter() {
        switch (this.variant) {
            case 0:
                return new PorterDuffColorFilter(this.textGreenColor, PorterDuff.Mode.SRC_IN);
            default:
                return new PorterDuffColorFilter(this.textGreenColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Builds a new filter on each call from textRedColor, matching getTextRedColor.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final PorterDuffColorFilter getIconRedColorFilter() {
        switch (this.variant) {
            case 0:
                return new PorterDuffColorFilter(this.textRedColor, PorterDuff.Mode.SRC_IN);
            default:
                return new PorterDuffColorFilter(this.textRedColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getLoginWidgetButtonColor() {
        switch (this.variant) {
            case 0:
                return this.loginWidgetButtonColor;
            default:
                return this.loginWidgetButtonColor;
        }
    }

    /**
     * Uses the delegate's sliding menu background rather than a resource of this class, so the
     * navigation bar follows the delegate's mode.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getNavigationBarColor() {
        switch (this.variant) {
            case 0:
                return ((DarkMenuTheme) this.delegate).getSlidingMenuBackground();
            default:
                return ((DarkMenuTheme) this.delegate).getSlidingMenuBackground();
        }
    }

    /**
     * Only variant 0 gets the dark placeholder; any other variant, including 1, gets the grey one.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getOneLoginAvatarPlaceholder() {
        switch (this.variant) {
            case 0:
                return R.drawable.bro_login_widget_avatar_grey_dark;
            default:
                return R.drawable.bro_login_widget_avatar_grey;
        }
    }

    /**
     * Loads a separate drawable on each call, using the activity's theme, so menu items never
     * share one ripple instance. Variant 0 uses the dark ripple; every other variant uses the
     * default one.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final Drawable getRippleDrawable() {
        switch (this.variant) {
            case 0:
                Context context = this.activity;
                return context.getResources().getDrawable(R.drawable.bro_common_menu_item_ripple_dark, context.getTheme());
            default:
                Context context2 = this.activity;
                return context2.getResources().getDrawable(R.drawable.bro_common_menu_item_ripple, context2.getTheme());
        }
    }

    /**
     * Read from the delegate's expanded background field, not from this class's resources.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getSlidingMenuBackground() {
        switch (this.variant) {
            case 0:
                return ((DarkMenuTheme) this.delegate).expandedBackgroundColor;
            default:
                return ((DarkMenuTheme) this.delegate).expandedBackgroundColor;
        }
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getTextGreenColor() {
        switch (this.variant) {
            case 0:
                return this.textGreenColor;
            default:
                return this.textGreenColor;
        }
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final int getTextRedColor() {
        switch (this.variant) {
            case 0:
                return this.textRedColor;
            default:
                return this.textRedColor;
        }
    }

    /**
     * Only the icon's background fill changes here; tinting of the icon itself is handled by
     * updateDisabledIconColorFilter.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        switch (this.variant) {
            case 0:
                iconBackgroundDrawable.setColor(this.iconBackgroundColorDisabled);
                return;
            default:
                iconBackgroundDrawable.setColor(this.iconBackgroundColorDisabled);
                return;
        }
    }

    /**
     * Applies the shared disabled filter, so all disabled drawables hold the same filter object.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateDisabledIconColorFilter(Drawable drawable) {
        switch (this.variant) {
            case 0:
                drawable.setColorFilter(this.disabledColorFilter);
                return;
            default:
                drawable.setColorFilter(this.disabledColorFilter);
                return;
        }
    }

    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        switch (this.variant) {
            case 0:
                iconBackgroundDrawable.setColor(this.iconBackgroundColorEnabled);
                return;
            default:
                iconBackgroundDrawable.setColor(this.iconBackgroundColorEnabled);
                return;
        }
    }

    /**
     * Applies the cached filter and replaces any filter the drawable already had.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconColorFilter(Drawable drawable) {
        switch (this.variant) {
            case 0:
                drawable.setColorFilter(this.colorFilter);
                return;
            default:
                drawable.setColorFilter(this.colorFilter);
                return;
        }
    }

    /**
     * The ImageView overload forwards to the delegate instead of using colorFilter, so its tint
     * comes from the delegate's mode.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIconColorFilter(ImageView imageView) {
        switch (this.variant) {
            case 0:
                ((DarkMenuTheme) this.delegate).updateIconColorFilter(imageView);
                return;
            default:
                ((DarkMenuTheme) this.delegate).updateIconColorFilter(imageView);
                return;
        }
    }

    /**
     * Variant 0 gets the dark logo; any other variant gets the default logo.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateIncognitoLogoView(ImageView imageView) {
        switch (this.variant) {
            case 0:
                imageView.setImageResource(R.drawable.bro_common_menu_incognito_logo_dark);
                return;
            default:
                imageView.setImageResource(R.drawable.bro_common_menu_incognito_logo);
                return;
        }
    }

    /**
     * Sets the state list, so later state changes on the TextView recolor it without another call.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateMenuItemTitleColor(TextView textView) {
        switch (this.variant) {
            case 0:
                textView.setTextColor(this.textColor);
                return;
            default:
                textView.setTextColor(this.textColor);
                return;
        }
    }

    /**
     * The view is left unchanged in both branches; only the delegate is touched.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updatePipColors(View view) {
        switch (this.variant) {
            case 0:
                ((DarkMenuTheme) this.delegate).getClass();
                return;
            default:
                ((DarkMenuTheme) this.delegate).getClass();
                return;
        }
    }

    /**
     * The omnibar background is set entirely by the delegate.
     */
    @Override // com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
    public final void updateSlidingMenuOmnibarBackground(View view) {
        switch (this.variant) {
            case 0:
                ((DarkMenuTheme) this.delegate).updateSlidingMenuOmnibarBackground(view);
                return;
            default:
                ((DarkMenuTheme) this.delegate).updateSlidingMenuOmnibarBackground(view);
                return;
        }
    }
}
