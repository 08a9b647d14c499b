/*
 * Contract for a keyboard overlay controller: UI setup from a view, pause, resume and destroy,
 * plus orientation, layout, text and theme notifications, and voice button access.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.view.View;

import com.yandex.alice.voice.ui.VoiceInputButton;

import yads.BinderCallCounter;

public interface KeyboardOverlayController {
    VoiceInputButton getVoiceInputButton();

    void initializeUi(int i, View view);

    void onDestroy();

    void onOrientation(int i);

    void onPause();

    void onResume();

    void onRootLayout(BinderCallCounter binderCallCounter);

    void onTextChanged(CharSequence charSequence);

    void updateTheme();
}
