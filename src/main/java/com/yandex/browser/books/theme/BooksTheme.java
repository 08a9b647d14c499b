/*
 * Declares what the books UI asks of a theme: color and drawable resource ids, the books button
 * text size in sp, and whether the theme is dark. BooksTheme$Dark and BooksTheme$Light implement
 * it.
 */
package com.yandex.browser.books.theme;

public interface BooksTheme {

    int getBooksButtonBackground();

    int getAppliedStroke();

    int getBackgroundOverflow();

    int getBackgroundPrimary();

    int getBackgroundTertiary();

    int getBooksButtonTextSizeSp();

    int getBottomBarPlayerPreviewAliceIcon();

    int getBottomBarPlayerPreviewAliceIconReader();

    int getFillAlpha6();

    int getLibraryBannerBackground();

    int getLibraryBannerCloseImage();

    int getLibraryBannerServicesIcon();

    int getLoadingViewBackground();

    int getReadingProgressBackground();

    int getTextIconPrimary();

    int getTextIconQuaternary();

    int getTextIconSecondary();

    int getTextIconSpecificBlack();

    int getTextIconTertiary();

    boolean isDark();
}
