/*
 * Decorates another Recognizer with audio focus handling and start and stop sounds. For recognizer
 * types 2, 3 and 5 it requests audio focus before starting and gives it up on stop or cancel; when
 * enableEarcon is set it also plays SpeechKit earcons. Each call is then passed on to the wrapped
 * recognizer. For other types it only forwards, and audioManager and audioHelper stay null because
 * each use of them is guarded by the same type check.
 */
package ru.yandex.mt.voice_recognizer;

import android.content.Context;
import android.media.AudioManager;

import ru.yandex.speechkit.DefaultEarconsBundle;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.SoundBuffer;
import ru.yandex.speechkit.util.AudioHelper;

public final class RecognizerWrapper implements Recognizer {
    public final Recognizer recognizer;
    public final int recognizerType;
    public final boolean enableEarcon;
    public final AudioHelper audioHelper;
    public final AudioManager audioManager;
    public final AudioFocusListener audioFocusChangeListener;
    /**
     * True while focus is held, so each grant is abandoned once and repeated starts do not request
     * it again.
     */
    public boolean audioFocusRequested;

    public RecognizerWrapper(Recognizer recognizer, int recognizerType, Context context, boolean enableEarcon) {
        this.recognizer = recognizer;
        this.recognizerType = recognizerType;
        this.enableEarcon = enableEarcon;
        this.audioHelper =
                enableEarcon && isAudioFocusEnabled() ?
                        AudioHelper.getInstance() : null;
        this.audioManager =
                isAudioFocusEnabled() ?
                        context.getSystemService(AudioManager.class) : null;
        // The same listener instance is passed to both request and abandon, which is how
        // AudioManager matches the two calls.
        this.audioFocusChangeListener = new AudioFocusListener();
    }

    @Override
    public final void cancel() {
        if (isAudioFocusEnabled() && audioFocusRequested) {
            audioFocusRequested = false;
            audioManager.abandonAudioFocus(audioFocusChangeListener);
        }

        if (enableEarcon && isAudioFocusEnabled()) {
            SoundBuffer cancelEarcon = DefaultEarconsBundle.getCancelEarcon();
            audioHelper.playSound(cancelEarcon);
        }

        recognizer.cancel();
    }

    @Override
    public final void destroy() {
        recognizer.destroy();
    }

    public final boolean isAudioFocusEnabled() {
        int recognizerType = this.recognizerType;
        return recognizerType == 2 || recognizerType == 3 || recognizerType == 5;
    }

    @Override
    public final void prepare() {
        recognizer.prepare();
    }

    @Override
    public final void startRecording() {
        if (isAudioFocusEnabled() && !audioFocusRequested) {
            // Stream 3 is STREAM_MUSIC and hint 4 is AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE. Only a
            // result of 1, AUDIOFOCUS_REQUEST_GRANTED, counts as held, so a refused request is
            // tried again on the next start.
            audioFocusRequested =
                    audioManager.requestAudioFocus(audioFocusChangeListener,
                            3, 4) == 1;
        }

        if (enableEarcon && isAudioFocusEnabled()) {
            SoundBuffer startEarcon = DefaultEarconsBundle.getStartEarcon();
            audioHelper.playSound(startEarcon);
        }

        recognizer.startRecording();
    }

    @Override
    public final void stopRecording() {
        if (isAudioFocusEnabled() && audioFocusRequested) {
            audioFocusRequested = false;
            audioManager.abandonAudioFocus(audioFocusChangeListener);
        }

        if (enableEarcon && isAudioFocusEnabled()) {
            SoundBuffer audioBuffer = DefaultEarconsBundle.getCancelEarcon();
            audioHelper.playSound(audioBuffer);
        }

        recognizer.stopRecording();
    }
}
