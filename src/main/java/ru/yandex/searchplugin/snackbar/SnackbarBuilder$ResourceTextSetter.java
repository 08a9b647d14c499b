package ru.yandex.searchplugin.snackbar;

import android.widget.TextView;

import ru.yandex.searchplugin.snackbar.utils.TextSetter;

/**
 * Snackbar text given as a string resource id (the body and button texts that SnackbarBuilder
 * takes as ints). Written from its callers: the merged class the builder named for it
 * (yads.ChainFetchSettings' (int, false) role) is in no file.
 */
public final class SnackbarBuilder$ResourceTextSetter implements TextSetter {
    public final int textRes;

    public SnackbarBuilder$ResourceTextSetter(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public void setText(TextView textView) {
        textView.setText(this.textRes);
    }
}
