/*
 * Callback contract that writes text into the given text view.
 */
package ru.yandex.searchplugin.snackbar.utils;

import android.widget.TextView;

public interface TextSetter {
    void setText(final TextView textView);
}
