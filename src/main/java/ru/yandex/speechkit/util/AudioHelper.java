/*
 * Plays SoundBuffer audio through SoundPlayerHelper and keeps one current player and one pending
 * completion as singleton state. The public playSound overloads check the buffer and create a
 * player with the requested gain. The private overload then posts to a main-looper Handler, so the
 * player and completion fields are only read or written on the main thread. Starting a sound first
 * cancels the previous one, fires its callback and releases its player. A delayed post then fires
 * the new callback after the buffer's computed duration.
 */
package ru.yandex.speechkit.util;

import android.os.Handler;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.SoundBuffer;
import ru.yandex.speechkit.SpeechKit;
import ru.yandex.speechkit.internal.SKLog;
import ru.yandex.speechkit.internal.SoundPlayerHelper;

/**
 * Plays sound in main thread.
 */
public final class AudioHelper {

    private static final float defaultGain = 1.0f;

    /**
     * Completion for the sound started most recently; set to null once its callback has fired.
     */
    private Completion completion = null;
    private SoundPlayerHelper player = null;

    private AudioHelper() {
    }

    public interface AudioCompletionCallback {
        void onCompletion();
    }

    public static class Completion {

        @NonNull
        private final SoundPlayerHelper player;
        private final AudioCompletionCallback callback;
        /**
         * Makes sure player.cancel() runs at most once for each Completion.
         */
        private boolean isPlayerCanceled = false;

        public Completion(@NonNull SoundPlayerHelper player, AudioCompletionCallback callback) {
            this.player = player;
            this.callback = callback;
        }

        public void cancelPlayer() {
            if (isPlayerCanceled) {
                return;
            }
            isPlayerCanceled = true;
            player.cancel();
        }

        public void fireCompletion() {
            if (callback != null) {
                callback.onCompletion();
            }
        }
    }

    public void playSound(@NonNull final SoundBuffer buffer) {
        playSound(buffer, null);
    }

    public void playSound(@NonNull final SoundBuffer buffer, AudioCompletionCallback callback) {
        playSound(buffer, defaultGain, callback);
    }

    public void playSound(@NonNull final SoundBuffer buffer, float gain) {
        playSound(buffer, gain, null);
    }

    /**
     * When the buffer has no sound info or no data, this only logs, so the callback never fires.
     */
    public void playSound(@NonNull final SoundBuffer buffer, float gain, AudioCompletionCallback callback) {
        // noinspection ConstantConditions
        if (buffer.getSoundInfo() == null || buffer.getData() == null) {
            SKLog.d("There is no sound to play");
            return;
        }
        final SoundPlayerHelper mediaPlayer = new SoundPlayerHelper();
        mediaPlayer.setVolume(gain);
        playSound(mediaPlayer, buffer, callback);
    }

    private void playSound(@NonNull final SoundPlayerHelper mediaPlayer, @NonNull final SoundBuffer buffer, final AudioCompletionCallback completionCallback) {
        SKLog.logMethod();
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A sound that is cut short still gets its callback here, and nulling the field
                // stops a later delayed post from firing this Completion a second time.
                if (completion != null) {
                    completion.cancelPlayer();
                    completion.fireCompletion();
                    completion = null;
                }
                if (player != null) {
                    player.release();
                    player = null;
                }
                player = mediaPlayer;
                completion = new Completion(mediaPlayer, completionCallback);
                // The callback is timed from when playData and setDataEnd are issued, soundTimeMs
                // later, not from any playback event of the player.
                final long soundTimeMs = SoundBuffer.calculateDurationMs(buffer);
                mediaPlayer.playData(buffer);
                mediaPlayer.setDataEnd();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (completion != null) {
                            completion.fireCompletion();
                            completion = null;
                        }
                    }
                }, soundTimeMs);
            }
        });
    }

    /**
     * Stops and releases the current player on the main thread; the pending completion is
     * cancelled, but its callback is not fired and the field keeps its value.
     */
    public void releaseAll() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (completion != null) {
                    completion.cancelPlayer();
                }
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }

    @NonNull
    private Handler getHandler() {
        return new Handler(SpeechKit.getInstance().getContext().getMainLooper());
    }

    public static AudioHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class.
     */
    public static class InstanceHolder {
        static final AudioHelper INSTANCE = new AudioHelper();

        private InstanceHolder() {
        }
    }
}
