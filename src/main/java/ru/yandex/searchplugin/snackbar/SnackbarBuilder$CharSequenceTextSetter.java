package ru.yandex.searchplugin.snackbar;

import android.widget.TextView;

import ru.yandex.searchplugin.snackbar.utils.TextSetter;

/**
 * Snackbar text given as a char sequence (SnackbarBuilder's (int, CharSequence) constructor).
 * Moved out of ru.yandex.video.player.provider.DrmTypeProvider (its Object constructor used as a
 * TextSetter), body unchanged.
 */
public final class SnackbarBuilder$CharSequenceTextSetter implements TextSetter {
    public final Object statefulProvider;

    public SnackbarBuilder$CharSequenceTextSetter(Object obj) {
        this.statefulProvider = obj;
    }

    @Override
    public void setText(TextView textView) {
        textView.setText((CharSequence) this.statefulProvider);
    }
}
