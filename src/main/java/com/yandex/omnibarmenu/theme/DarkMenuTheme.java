/*
 * Resolves one omnibar menu color scheme from the activity's resources and serves it through the
 * OmnibarMenuColorTheme callbacks. The int passed to the constructor picks the branch: 1 and 2
 * have their own resource sets, and every other value takes the default set. All fields are final
 * and filled once, so the update methods only copy stored colors, filters or drawable ids onto the
 * views and drawables they are given. Several methods branch again on classId, because for value 2
 * some colors sit in fields whose names differ from how they are used.
 */
package com.yandex.omnibarmenu.theme;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;
import com.yandex.yazeka.R;

public final class DarkMenuTheme implements OmnibarMenuColorTheme {
    // 0 - dark theme, 1 - incognito theme, 2 - light theme
    public final int classId;
    /**
     * The dark and light sets load the same resource into this field and expandedBackgroundColor;
     * only the incognito set gives the collapsed and expanded states different colors.
     */
    public final int collapsedBackgroundColor;
    public final int expandedBackgroundColor;
    public final int pipHandleColor;
    public final int loginWidgetButtonColor;
    public final int iconBackgroundColorEnabled;
    public final int iconBackgroundColorDisabled;
    public final ColorStateList textColor;
    /**
     * Both filters use SRC_IN, which keeps each icon pixel's alpha and replaces its color, so an
     * icon of any shape is tinted one flat color.
     */
    public final PorterDuffColorFilter colorFilter;
    public final PorterDuffColorFilter disabledColorFilter;

    /**
     * Every branch must assign every final field before its return or the class won't compile, so
     * a new field has to be added to all three branches. getColor is called with a null theme, so
     * colors come from the resources alone.
     */
    public DarkMenuTheme(final Activity activity, int i) {
        classId = i;
        switch (i) {
            // Reached for 0 and for any value other than 1 or 2.
            default:
                Resources resources = activity.getResources();
                textColor = activity.getColorStateList(R.color.bro_omnibar_menu_text_dark_theme);
                collapsedBackgroundColor = resources.getColor(R.color.color_background_secondary_dark, null);
                expandedBackgroundColor = resources.getColor(R.color.color_background_secondary_dark, null);
                pipHandleColor = resources.getColor(R.color.bro_omnibar_menu_pip_handle_color_dark_theme, null);
                loginWidgetButtonColor = resources.getColor(R.color.color_accent_yellow_dark, null);
                colorFilter = new PorterDuffColorFilter(resources.getColor(R.color.bro_omnibar_menu_item_dark_theme_icon_color, null), PorterDuff.Mode.SRC_IN);
                disabledColorFilter = new PorterDuffColorFilter(resources.getColor(R.color.bro_omnibar_menu_item_dark_theme_icon_disabled_color, null), PorterDuff.Mode.SRC_IN);
                iconBackgroundColorEnabled = resources.getColor(R.color.bro_omnibar_menu_item_dark_theme_icon_background_color_enabled, null);
                iconBackgroundColorDisabled = resources.getColor(R.color.bro_omnibar_menu_item_dark_theme_icon_background_color_disabled, null);
                return;
            case 1:
                Resources resources2 = activity.getResources();
                textColor = activity.getColorStateList(R.color.bro_omnibar_menu_text_incognito);
                collapsedBackgroundColor = resources2.getColor(R.color.bro_omnibox_menu_background_collapsed_incognito, null);
                expandedBackgroundColor = resources2.getColor(R.color.bro_omnibox_menu_background_expanded_incognito, null);
                // Incognito reuses the dark set's handle color.
                pipHandleColor = resources2.getColor(R.color.bro_omnibar_menu_pip_handle_color_dark_theme, null);
                colorFilter = new PorterDuffColorFilter(resources2.getColor(R.color.bro_omnibar_menu_item_incognito_icon_color, null), PorterDuff.Mode.SRC_IN);
                disabledColorFilter = new PorterDuffColorFilter(resources2.getColor(R.color.bro_omnibar_menu_item_incognito_icon_disabled_color, null), PorterDuff.Mode.SRC_IN);
                loginWidgetButtonColor = resources2.getColor(R.color.color_accent_yellow_light, null);
                iconBackgroundColorEnabled = resources2.getColor(R.color.bro_omnibar_menu_item_incognito_icon_background_color_enabled, null);
                iconBackgroundColorDisabled = resources2.getColor(R.color.bro_omnibar_menu_item_incognito_icon_background_color_disabled, null);
                return;
            case 2:
                // The light theme keeps its colors in differently named slots; the getters below map them back.
                Resources resources3 = activity.getResources();
                textColor = activity.getColorStateList(R.color.bro_omnibar_menu_text);
                collapsedBackgroundColor = resources3.getColor(R.color.color_background_secondary_light, null);
                expandedBackgroundColor = resources3.getColor(R.color.color_background_secondary_light, null);
                pipHandleColor = resources3.getColor(R.color.bro_omnibar_menu_pip_handle_color, null);
                colorFilter = new PorterDuffColorFilter(resources3.getColor(R.color.bro_omnibar_menu_item_icon_enabled_color, null), PorterDuff.Mode.SRC_IN);
                disabledColorFilter = new PorterDuffColorFilter(resources3.getColor(R.color.bro_omnibar_menu_item_icon_disabled_color, null), PorterDuff.Mode.SRC_IN);
                // For value 2, the disabled icon background lands in iconBackgroundColorEnabled,
                // the yellow accent lands in iconBackgroundColorDisabled, and the enabled icon
                // background lands in loginWidgetButtonColor.
                iconBackgroundColorEnabled = resources3.getColor(R.color.bro_omnibar_menu_item_icon_background_color_disabled, null);
                iconBackgroundColorDisabled = resources3.getColor(R.color.color_accent_yellow_light, null);
                loginWidgetButtonColor = resources3.getColor(R.color.bro_omnibar_menu_item_icon_background_color_enabled, null);
                return;
        }
    }

    @Override
    public int getHandleColor() {
        return pipHandleColor;
    }

    @Override
    public int getLoginWidgetButtonColor() {
        // For 0 and 1 this field holds the login button color. For any other value the yellow
        // accent sits in iconBackgroundColorDisabled, so that field is returned instead.
        if (classId == 0 || classId == 1) {
            return loginWidgetButtonColor;
        }
        return iconBackgroundColorDisabled;
    }

    @Override
    public int getOneLoginAvatarPlaceholder() {
        // Only 0 gets the dark placeholder; incognito falls through to the regular one even though
        // its other colors are dark.
        if (classId == 0) {
            return R.drawable.bro_one_login_avatar_placeholder_dark_theme;
        }
        return R.drawable.bro_one_login_avatar_placeholder;
    }

    @Override
    public int getSlidingMenuBackground() {
        return expandedBackgroundColor;
    }

    @Override
    public void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        // For value 2, iconBackgroundColorEnabled holds the disabled icon background resource, so
        // the else branch still paints the disabled color.
        if (classId == 0 || classId == 1) {
            iconBackgroundDrawable.setColor(iconBackgroundColorDisabled);
        } else {
            iconBackgroundDrawable.setColor(iconBackgroundColorEnabled);
        }
    }

    @Override
    public void updateDisabledIconColorFilter(Drawable drawable) {
        // Unlike the background methods, the filters need no remap, because all three branches
        // store them under matching names.
        drawable.setColorFilter(disabledColorFilter);
    }

    @Override
    public void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        // For value 2, loginWidgetButtonColor holds the enabled icon background resource, so
        // enabled icons get the enabled color.
        if (classId == 0 || classId == 1) {
            iconBackgroundDrawable.setColor(iconBackgroundColorEnabled);
        } else {
            iconBackgroundDrawable.setColor(loginWidgetButtonColor);
        }
    }

    @Override
    public void updateIconColorFilter(Drawable drawable) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public void updateIconColorFilter(ImageView imageView) {
        // This uses the same filter as the Drawable overload but applies it through the view, so
        // it tints whatever image the view shows.
        imageView.setColorFilter(colorFilter);
    }

    @Override
    public void updateIncognitoLogoView(ImageView imageView) {
        // Both 0 and 1 use the dark logo; every other value gets the regular one.
        if (classId == 0 || classId == 1) {
            imageView.setImageResource(R.drawable.bro_common_menu_incognito_logo_dark);
        } else {
            imageView.setImageResource(R.drawable.bro_common_menu_incognito_logo);
        }
    }

    @Override
    public void updateMenuItemTitleColor(TextView textView) {
        // Passing the ColorStateList rather than a single color lets the title color change with
        // the view's state as the list defines.
        textView.setTextColor(textColor);
    }

    @Override
    public void updateSlidingMenuOmnibarBackground(View view) {
        // This uses the collapsed color, while getSlidingMenuBackground returns the expanded one.
        // The two differ only for value 1.
        view.setBackgroundColor(collapsedBackgroundColor);
    }
}
