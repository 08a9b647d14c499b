/*
 * Audio focus listener that ignores every focus change it receives.
 */
package ru.yandex.mt.voice_recognizer;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
    }
}
