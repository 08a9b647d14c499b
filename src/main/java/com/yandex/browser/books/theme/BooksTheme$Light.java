/*
 * Supplies the light palette of the books UI as Android color and drawable resource ids behind the
 * BooksTheme getters. A single instance lives in INSTANCE. Every value is a static final assigned
 * once in the static initializer, so each getter returns a field fixed at class load. The facelift
 * flag is taken from the root component at that moment, which requires the component to exist
 * before this class is first used; later changes to the flag are not picked up.
 */
package com.yandex.browser.books.theme;

import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

public final class BooksTheme$Light implements BooksTheme {

    public static final int appliedStroke;
    public static final int backgroundOverflow;
    public static final int backgroundPrimary;
    public static final int backgroundTertiary;
    public static final int bottomBarPlayerPreviewAliceIcon;
    public static final int bottomBarPlayerPreviewAliceIconReader;
    public static final int booksButtonBackground;
    public static final BooksTheme$Light INSTANCE;
    public static final int fillAlpha6;
    /**
     * Read once from the root component when the class initializes; it selects the button
     * background and the button text size.
     */
    public static final boolean isFacelift;
    public static final int libraryBannerBackground;
    public static final int libraryBannerCloseImage;
    public static final int libraryBannerServicesIcon;
    public static final int loadingViewBackground;
    public static final int readingProgressBackground;
    public static final int textIconPrimary;
    public static final int textIconQuaternary;
    public static final int textIconSecondary;
    public static final int textIconSpecificBlack;
    public static final int textIconTertiary;

    public final int getAppliedStroke() {
        return appliedStroke;
    }

    public final int getBackgroundOverflow() {
        return backgroundOverflow;
    }

    public final int getBackgroundPrimary() {
        return backgroundPrimary;
    }

    public final int getBackgroundTertiary() {
        return backgroundTertiary;
    }

    public final int getBooksButtonBackground() {
        return booksButtonBackground;
    }

    /**
     * Text size in sp for the books button: 14 when the facelift flag was on at class load,
     * otherwise 16.
     */
    public final int getBooksButtonTextSizeSp() {
        return isFacelift ? 14 : 16;
    }

    public final int getBottomBarPlayerPreviewAliceIcon() {
        return bottomBarPlayerPreviewAliceIcon;
    }

    public final int getBottomBarPlayerPreviewAliceIconReader() {
        return bottomBarPlayerPreviewAliceIconReader;
    }

    public final int getFillAlpha6() {
        return fillAlpha6;
    }

    public final int getLibraryBannerBackground() {
        return libraryBannerBackground;
    }

    public final int getLibraryBannerCloseImage() {
        return libraryBannerCloseImage;
    }

    public final int getLibraryBannerServicesIcon() {
        return libraryBannerServicesIcon;
    }

    public final int getLoadingViewBackground() {
        return loadingViewBackground;
    }

    public final int getReadingProgressBackground() {
        return readingProgressBackground;
    }

    public final int getTextIconPrimary() {
        return textIconPrimary;
    }

    public final int getTextIconQuaternary() {
        return textIconQuaternary;
    }

    public final int getTextIconSecondary() {
        return textIconSecondary;
    }

    public final int getTextIconSpecificBlack() {
        return textIconSpecificBlack;
    }

    public final int getTextIconTertiary() {
        return textIconTertiary;
    }

    /**
     * Returns a constant false rather than a field, unlike the dark theme, which keeps its answer
     * in a static field.
     */
    public final boolean isDark() {
        return false;
    }

    static {
        BooksTheme$Light booksTheme$Light = new BooksTheme$Light();
        INSTANCE = booksTheme$Light;
        // Runs at class initialization, so RootComponent$Companion must already be able to return
        // its instance; the value stays fixed afterwards.
        isFacelift = ((Yatagan$RootComponent) RootComponent$Companion.getInstance()).mWith.isFacelift();
        // The result is thrown away, so none of the resource ids below depend on it.
        Config.isSearchApp();
        backgroundPrimary = R.color.color_background_primary_light;
        backgroundTertiary = R.color.color_background_tertiary_light;
        backgroundOverflow = R.color.color_background_overflow_light;
        textIconPrimary = R.color.color_text_and_icon_primary_light;
        textIconSecondary = R.color.color_text_and_icon_secondary_light;
        textIconTertiary = R.color.color_text_and_icon_tertiary_light;
        textIconQuaternary = R.color.color_text_and_icon_quaternary_light;
        // Same id as in the dark theme, so this color does not switch between themes.
        textIconSpecificBlack = R.color.color_text_and_icon_specific_black_primary;
        fillAlpha6 = R.color.color_fill_alpha6_light;
        appliedStroke = R.color.color_applied_stroke_light;
        libraryBannerBackground = R.drawable.bg_library_banner_light;
        libraryBannerCloseImage = R.drawable.ic_library_banner_close_light;
        libraryBannerServicesIcon = R.drawable.ic_library_banner_services_light;
        readingProgressBackground = R.drawable.reading_progress_bg_light;
        // Facelift on selects the search-app facelift drawable. In the else branch isFacelift is
        // false, so the ternary always resolves to books_button_bg_light.
        if (isFacelift) {
            booksButtonBackground = R.drawable.books_button_bg_light_facelift_searchapp;
        } else {
            booksButtonBackground = isFacelift ? R.drawable.books_button_bg_light_facelift : R.drawable.books_button_bg_light;
        }
        loadingViewBackground = R.drawable.bg_view_loading_light;
        bottomBarPlayerPreviewAliceIcon = R.drawable.ic_bottom_bar_player_preview_alice_light;
        bottomBarPlayerPreviewAliceIconReader = R.drawable.ic_bottom_bar_player_preview_alice_reader_light;
    }
}
