/*
 * Stateless singleton that supplies the second set of string and drawable resource ids for the
 * same promo snackbar, in the same shape as the default layout. equals, hashCode and toString are
 * constant, so all instances compare equal.
 */
package ru.yandex.searchplugin.translate.pagetranslator.promo;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.yandex.yazeka.R;

/**
 * An object that keeps all the text resource IDs for the promotional Yazeka snackbar, designed for Neurobrowser.
 */
public final class ImageTranslatePromoSnackbarLayoutNeurobrowser implements ImageTranslatePromoSnackbarLayout {
    /**
     * Shared instance; the class holds no fields, so this single object serves every caller.
     */
    public static final ImageTranslatePromoSnackbarLayoutNeurobrowser INSTANCE =
            new ImageTranslatePromoSnackbarLayoutNeurobrowser();

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any instance of this class equals any other, which matches the constant hashCode below.
        if (!(o instanceof ImageTranslatePromoSnackbarLayoutNeurobrowser)) {
            return false;
        }
        return true;
    }

    @Override
    @StringRes
    public final int getNegativeButtonText() {
        return R.string.bro_image_translate_promo_negative_button_neurobrowser;
    }

    @Override
    @StringRes
    public final int getText() {
        return R.string.bro_image_translate_infobar_description_neurobrowser;
    }

    @DrawableRes
    @Override
    public final int getIcon() {
        return R.drawable.translate_infobar_logo_neurobrowser;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps the equals contract, since all instances are equal.
        return -322040459;
    }

    @Override
    public final String toString() {
        return "ImageTranslatePromoSnackbarLayoutNeurobrowser";
    }
}
