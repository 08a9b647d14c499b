package ru.yandex.mt.translate.dialog.mode.views;

import android.view.View;

/**
 * Told when the microphone view's language label or its button is tapped.
 */
public interface MtDialogMicrophoneView$LangClickListener {
    void onLangClick(MtDialogMicrophoneView button);

    void onMicClick(View button);
}
