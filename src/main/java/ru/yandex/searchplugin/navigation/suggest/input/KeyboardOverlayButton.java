/*
 * Contract for a button shown over the keyboard: drawable, click listener, theme and visibility
 * setters.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.view.View;

import com.yandex.alice.voice.ui.VoiceInputButton;

public interface KeyboardOverlayButton {
    void setDrawable(int i);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setTheme(int i, Integer num);

    void setVisibility();

    /**
     * Returns null unless an implementation overrides it, so callers must handle null.
     */
    default VoiceInputButton getVoiceInputButtonView() {
        return null;
    }
}
