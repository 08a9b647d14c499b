/*
 * Supplies the dark palette of the books UI as Android color and drawable resource ids behind the
 * BooksTheme getters. A single instance lives in INSTANCE. Every value is a static final assigned
 * once in the static initializer, so each getter just returns a field fixed at class load. The
 * facelift flag is read from the root component at that moment, so the component must already be
 * available when this class is first touched, and later changes to the flag are not seen.
 */
package com.yandex.browser.books.theme;

import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

public final class BooksTheme$Dark implements BooksTheme {

    public static final int appliedStroke;
    public static final int backgroundOverflow;
    public static final int backgroundPrimary;
    public static final int backgroundTertiary;
    public static final int bottomBarPlayerPreviewAliceIcon;
    public static final int bottomBarPlayerPreviewAliceIconReader;
    public static final int booksButtonBackground;
    public static final BooksTheme$Dark INSTANCE;
    public static final int fillAlpha6;
    /**
     * Only ever set to true, at the end of the static initializer; isDark() returns it.
     */
    public static final boolean isDark;
    /**
     * Copied once from the root component during class initialization; it picks both the books
     * button background and the button text size.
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
     * Text size in sp for the books button, derived from the flag read at class load: 14 with
     * facelift on, 16 with it off.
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

    public final boolean isDark() {
        return isDark;
    }

    static {
        BooksTheme$Dark booksTheme$Dark = new BooksTheme$Dark();
        INSTANCE = booksTheme$Dark;
        // Evaluated when the class first initializes, so RootComponent$Companion must already hold
        // its instance by then; the flag is not read again afterwards.
        isFacelift = ((Yatagan$RootComponent) RootComponent$Companion.getInstance()).mWith.isFacelift();
        // Its return value is discarded, so none of the ids assigned below depend on it.
        Config.isSearchApp();
        backgroundPrimary = R.color.color_background_primary_dark;
        backgroundTertiary = R.color.color_background_tertiary_dark;
        backgroundOverflow = R.color.color_background_overflow_dark;
        textIconPrimary = R.color.color_text_and_icon_primary_dark;
        textIconSecondary = R.color.color_text_and_icon_secondary_dark;
        textIconTertiary = R.color.color_text_and_icon_tertiary_dark;
        textIconQuaternary = R.color.color_text_and_icon_quaternary_dark;
        // Uses the same resource id as the light theme, so this color stays the same whichever
        // theme is active.
        textIconSpecificBlack = R.color.color_text_and_icon_specific_black_primary;
        fillAlpha6 = R.color.color_fill_alpha6_dark;
        appliedStroke = R.color.color_applied_stroke_dark;
        libraryBannerBackground = R.drawable.bg_library_banner_dark;
        libraryBannerCloseImage = R.drawable.ic_library_banner_close_dark;
        libraryBannerServicesIcon = R.drawable.ic_library_banner_services_dark;
        readingProgressBackground = R.drawable.reading_progress_bg_dark;
        // With facelift on, the search-app facelift drawable is chosen. Inside the else branch
        // isFacelift is already false, so the ternary always yields books_button_bg_dark there.
        if (isFacelift) {
            booksButtonBackground = R.drawable.books_button_bg_dark_facelift_searchapp;
        } else {
            booksButtonBackground = isFacelift ? R.drawable.books_button_bg_dark_facelift : R.drawable.books_button_bg_dark;
        }
        loadingViewBackground = R.drawable.bg_view_loading_dark;
        bottomBarPlayerPreviewAliceIcon = R.drawable.ic_bottom_bar_player_preview_alice_dark;
        bottomBarPlayerPreviewAliceIconReader = R.drawable.ic_bottom_bar_player_preview_alice_reader_dark;
        // Assigned last, after every resource id has been set.
        isDark = true;
    }
}
