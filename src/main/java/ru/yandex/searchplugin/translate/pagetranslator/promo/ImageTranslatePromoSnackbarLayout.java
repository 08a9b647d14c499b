package ru.yandex.searchplugin.translate.pagetranslator.promo;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A class that keeps text resource ids for the promotional Yazeka snackbar, designed for different types of Yandex browsers.
 */
public interface ImageTranslatePromoSnackbarLayout {
    /**
     * Every getter returns an Android resource id, not the text or image itself.
     */
    @StringRes
    int getNegativeButtonText();

    @StringRes
    int getText();

    @DrawableRes
    int getIcon();
}
