package ru.yandex.searchplugin.snackbar;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ru.yandex.searchplugin.snackbar.utils.DrawableSetter;

/**
 * The snackbar icon given as a drawable (SnackbarBuilder.setIcon(Drawable)); moved, body
 * unchanged, from ru.yandex.searchplugin.portal.api2.DivBenderHeader's kind 5.
 */
public final class SnackbarBuilder$DrawableInstanceSetter implements DrawableSetter {
    public final Object data;

    public SnackbarBuilder$DrawableInstanceSetter(Drawable data) {
        this.data = data;
    }

    @Override
    public void setDrawable(ImageView imageView) {
        // A null data clears the image.
        imageView.setImageDrawable((Drawable) this.data);
    }
}
