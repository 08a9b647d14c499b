/*
 * Stateless singleton that supplies the default string and drawable resource ids for the image
 * translate promo snackbar. equals, hashCode and toString are constant, so every instance compares
 * equal.
 */
package ru.yandex.searchplugin.translate.pagetranslator.promo;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.yandex.yazeka.R;

/**
 * An object that keeps all the text resource IDs for the default promotional snackbar.
 */
public final class ImageTranslatePromoSnackbarLayoutDefault implements ImageTranslatePromoSnackbarLayout {
    /**
     * Shared instance; instances hold no state, so this one can be reused everywhere.
     */
    public static final ImageTranslatePromoSnackbarLayoutDefault INSTANCE =
            new ImageTranslatePromoSnackbarLayoutDefault();

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any instance of this class equals any other, which matches the constant hashCode below.
        if (!(o instanceof ImageTranslatePromoSnackbarLayoutDefault)) {
            return false;
        }
        return true;
    }

    @Override
    @StringRes
    public final int getNegativeButtonText() {
        return R.string.bro_image_translate_promo_negative_button;
    }

    @Override
    @StringRes
    public final int getText() {
        return R.string.bro_image_translate_infobar_description;
    }

    @Override
    @DrawableRes
    public final int getIcon() {
        return R.drawable.bro_translate_logo_infobar;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps the equals contract, since all instances are equal.
        return 1457314361;
    }

    @Override
    public final String toString() {
        return "ImageTranslatePromoSnackbarLayoutDefault";
    }
}
