/*
 * Callback contract that applies a drawable to the given image view.
 */
package ru.yandex.searchplugin.snackbar.utils;

import android.widget.ImageView;

public interface DrawableSetter {
    void setDrawable(final ImageView imageView);
}
