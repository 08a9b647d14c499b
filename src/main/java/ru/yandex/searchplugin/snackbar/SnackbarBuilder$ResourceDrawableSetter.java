package ru.yandex.searchplugin.snackbar;

import android.widget.ImageView;

import ru.yandex.searchplugin.snackbar.utils.DrawableSetter;

/**
 * The snackbar icon given as a drawable resource id (SnackbarBuilder.setIcon(int)); the
 * setIcon(Drawable) form sets the drawable itself. Written from its caller: the merged class the
 * builder named for it (yads.ExpiringProtectionModule's int role) is in no file.
 */
public final class SnackbarBuilder$ResourceDrawableSetter implements DrawableSetter {
    public final int drawableRes;

    public SnackbarBuilder$ResourceDrawableSetter(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void setDrawable(ImageView imageView) {
        imageView.setImageResource(this.drawableRes);
    }
}
