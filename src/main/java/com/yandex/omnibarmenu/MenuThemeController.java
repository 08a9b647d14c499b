/*
 * Acts as a single color theme for the omnibar menu by forwarding every theme getter and updater
 * to the theme picked for the current menuMode. Five themes are built lazily on first use, each
 * wrapped in a Search2BroMenuColorTheme. The two s2b themes wrap the light or dark theme in turn,
 * so building one of them also builds that inner theme. The constructor registers a mode listener
 * with the sliding menu mode controller, and addThemeListener hands each new observer the current
 * theme at once.
 */
package com.yandex.omnibarmenu;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.commonmenu.theme.CommonDarkMenuTheme;
import com.yandex.browser.commonmenu.theme.CommonIncognitoMenuTheme;
import com.yandex.browser.commonmenu.theme.MobileMenuThemeFactory;
import com.yandex.browser.menu.chinese.SlidingMenuModeController;
import com.yandex.omnibarmenu.drawables.IconBackgroundDrawable;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme$Stub;
import com.yandex.omnibarmenu.theme.Search2BroMenuColorTheme;

import kotlin.LazyKt;
import kotlin.Lazy;

import org.chromium.base.ObserverList;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MenuThemeController implements OmnibarMenuColorTheme {
    public final Lazy darkMenuTheme;
    public final Lazy incognitoMenuTheme;
    public final Lazy lightMenuTheme;
    /**
     * The value 0 means no mode is set, which makes getMenuTheme return the stub theme; any other
     * value is read through its ordinal.
     */
    public int menuMode;
    /**
     * Holds the observers registered through addThemeListener; each one was given the theme that
     * was current when it was added.
     */
    public final ObserverList themeChangedObservers = new ObserverList();
    public final Lazy s2bDarkMenuTheme;
    public final Lazy s2bLightMenuTheme;

    public MenuThemeController(SlidingMenuModeController slidingMenuModeController, MobileMenuThemeFactory mobileMenuThemeFactory) {
        // Each lazy initializer runs at most once, on the first getValue, and captures the
        // factory's activity; none of them is built while menuMode stays 0.
        this.lightMenuTheme = LazyKt.lazy(() -> new Search2BroMenuColorTheme(
                mobileMenuThemeFactory.activity,
                new CommonDarkMenuTheme(mobileMenuThemeFactory.activity, 1), 1));
        this.incognitoMenuTheme =
                LazyKt.lazy(() -> new Search2BroMenuColorTheme(mobileMenuThemeFactory.activity,
                        new CommonIncognitoMenuTheme(mobileMenuThemeFactory.activity), 1));
        this.darkMenuTheme = LazyKt.lazy(() -> new Search2BroMenuColorTheme(
                mobileMenuThemeFactory.activity,
                new CommonDarkMenuTheme(mobileMenuThemeFactory.activity, 0), 1));
        // Reads lightMenuTheme inside the initializer, so the first s2b light request also builds
        // the light theme, and both share that one instance.
        this.s2bLightMenuTheme = LazyKt.lazy(() -> new Search2BroMenuColorTheme(
                mobileMenuThemeFactory.activity,
                new Search2BroMenuColorTheme(mobileMenuThemeFactory.activity,
                        (OmnibarMenuColorTheme)this.lightMenuTheme.getValue(), 0), 1));
        this.s2bDarkMenuTheme = LazyKt.lazy(() -> new Search2BroMenuColorTheme(
                mobileMenuThemeFactory.activity,
                new Search2BroMenuColorTheme(mobileMenuThemeFactory.activity,
                        (OmnibarMenuColorTheme)this.darkMenuTheme.getValue(), 0), 1));
        slidingMenuModeController.addObserver(new MenuThemeController$ModeListener(this));
    }

    /**
     * Like every getter and updater here, this resolves the theme again on each call, so a
     * menuMode change shows up on the next call with nothing cached in this class.
     */
    @Override
    public final int getBackgroundCornerRadius() {
        return getMenuTheme().getBackgroundCornerRadius();
    }

    @Override
    public final int getDividerColor() {
        return getMenuTheme().getDividerColor();
    }

    @Override
    public final int getHandleColor() {
        return getMenuTheme().getHandleColor();
    }

    @Override
    public final PorterDuffColorFilter getIconBackgroundColorFilter() {
        return getMenuTheme().getIconBackgroundColorFilter();
    }

    @Override
    public final int getIconBorderColor() {
        return getMenuTheme().getIconBorderColor();
    }

    @Override
    public final PorterDuffColorFilter getIconGreenColorFilter() {
        return getMenuTheme().getIconGreenColorFilter();
    }

    @Override
    public final PorterDuffColorFilter getIconRedColorFilter() {
        return getMenuTheme().getIconRedColorFilter();
    }

    @Override
    public final int getLoginWidgetButtonColor() {
        return getMenuTheme().getLoginWidgetButtonColor();
    }

    /**
     * Maps menuMode to a theme in two steps: 0 becomes -1 for the stub, and any other mode becomes
     * its ordinal plus one. Ordinals 0 to 4 therefore pick light, incognito, dark, s2b light and
     * s2b dark. Example: a mode with ordinal 2 gives 3 and returns the dark theme.
     */
    public final OmnibarMenuColorTheme getMenuTheme() {
        int i;
        switch (this.menuMode) {
            // 0 means no menu mode is set
            case 0:
                i = -1;
                break;
            default:
                i = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.menuMode) + 1;
                break;
        }
        switch (i) {
            case -1:
                // All forwarded calls go to the stub while menuMode is 0.
                return OmnibarMenuColorTheme$Stub.INSTANCE;
            case 1:
                return (OmnibarMenuColorTheme) lightMenuTheme.getValue();
            case 2:
                return (OmnibarMenuColorTheme) incognitoMenuTheme.getValue();
            case 3:
                return (OmnibarMenuColorTheme) darkMenuTheme.getValue();
            case 4:
                return (OmnibarMenuColorTheme) s2bLightMenuTheme.getValue();
            case 5:
                return (OmnibarMenuColorTheme) s2bDarkMenuTheme.getValue();
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
    }

    @Override
    public final int getNavigationBarColor() {
        return getMenuTheme().getNavigationBarColor();
    }

    @Override
    public final int getOneLoginAvatarPlaceholder() {
        return getMenuTheme().getOneLoginAvatarPlaceholder();
    }

    @Override
    public final Drawable getRippleDrawable() {
        return getMenuTheme().getRippleDrawable();
    }

    @Override
    public final int getSlidingMenuBackground() {
        return getMenuTheme().getSlidingMenuBackground();
    }

    @Override
    public final int getTextGreenColor() {
        return getMenuTheme().getTextGreenColor();
    }

    @Override
    public final int getTextRedColor() {
        return getMenuTheme().getTextRedColor();
    }

    @Override
    public final void updateDisabledIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        getMenuTheme().updateDisabledIconBackground(iconBackgroundDrawable);
    }

    @Override
    public final void updateDisabledIconColorFilter(Drawable drawable) {
        getMenuTheme().updateDisabledIconColorFilter(drawable);
    }

    @Override
    public final void updateIconBackground(IconBackgroundDrawable iconBackgroundDrawable) {
        getMenuTheme().updateIconBackground(iconBackgroundDrawable);
    }

    @Override
    public final void updateIconColorFilter(ImageView imageView) {
        getMenuTheme().updateIconColorFilter(imageView);
    }

    @Override
    public final void updateIncognitoLogoView(ImageView imageView) {
        getMenuTheme().updateIncognitoLogoView(imageView);
    }

    @Override
    public final void updateMenuItemTitleColor(TextView textView) {
        getMenuTheme().updateMenuItemTitleColor(textView);
    }

    @Override
    public final void updateSlidingMenuOmnibarBackground(View view) {
        getMenuTheme().updateSlidingMenuOmnibarBackground(view);
    }

    /**
     * Registers the observer and immediately calls it with the current theme, so it starts in sync
     * without waiting for a change; with menuMode 0 it receives the stub theme.
     */
    public final void addThemeListener(ThemeChangedObserver themeChangedObserver) {
        this.themeChangedObservers.addObserver(themeChangedObserver);
        themeChangedObserver.onThemeChanged(getMenuTheme());
    }

    @Override
    public final void updateIconColorFilter(Drawable drawable) {
        getMenuTheme().updateIconColorFilter(drawable);
    }
}
