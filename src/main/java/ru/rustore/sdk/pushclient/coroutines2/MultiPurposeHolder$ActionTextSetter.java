package ru.rustore.sdk.pushclient.coroutines2;

import android.widget.TextView;

import ru.yandex.searchplugin.snackbar.utils.TextSetter;

/**
 * Sets the settings snackbar's action text on its button (the TextSetter role of
 * ru.yandex.video.player.provider.DrmTypeProvider built by MultiPurposeHolder, moved here with its
 * body unchanged).
 */
public final class MultiPurposeHolder$ActionTextSetter implements TextSetter {
    public final Object statefulProvider;

    public MultiPurposeHolder$ActionTextSetter(Object obj) {
        this.statefulProvider = obj;
    }

    @Override
    public void setText(TextView textView) {
        textView.setText((CharSequence) this.statefulProvider);
    }
}
