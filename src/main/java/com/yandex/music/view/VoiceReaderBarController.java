/*
 * Connects a voice reader manager to the small music bar. It passes the superclass a
 * VoiceReaderPlayerModel built from the manager and the other arguments. It reports playing while
 * the manager's state is 1, and forwards changes into state 1 to an optional playback listener. It
 * is registered with the manager only while such a listener is set.
 */
package com.yandex.music.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.alicekit.core.interfaces.Supplier;
import com.yandex.music.log.PlayerLogger;
import com.yandex.voicereader.VoiceReaderManager;
import com.yandex.voicereader.state.PlaybackListener;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

public final class VoiceReaderBarController extends SmallMusicBarController implements PlaybackListener {

    @NonNull
    public final VoiceReaderManager voiceReaderManager;

    @Nullable
    public PlaybackStateListener playbackStateListener;

    public VoiceReaderBarController(
        @NonNull Context applicationContext,
        @NonNull VoiceReaderManager voiceReaderManager,
        @NonNull Supplier contextSupplier,
        @NonNull SmallMusicTheme theme,
        @NonNull Provider isResumed,
        @NonNull String yandexUid,
        @NonNull Function2 onCloseClickListener,
        @NonNull PlayerLogger playerLogger,
        @NonNull BrickLifecycleController brickLifecycleController,
        @NonNull PlayerContentDescription playerContentDescription) {
        super(
            new VoiceReaderPlayerModel(
                voiceReaderManager,
                applicationContext,
                isResumed,
                yandexUid,
                onCloseClickListener,
                playerLogger,
                brickLifecycleController
            ),
            contextSupplier,
            theme,
            playerContentDescription
        );
        this.voiceReaderManager = voiceReaderManager;
    }

    @Override
    public boolean getPlaying() {
        // State 1 is also the value onStateChanged treats as playback starting.
        return voiceReaderManager.getCurrentState() == 1;
    }

    @Override
    public void onStateChanged(int state) {
        // Other states, or a null listener, are ignored.
        if (state == 1 && playbackStateListener != null) {
            playbackStateListener.onPlaybackStarted();
        }
    }

    @Nullable
    @Override
    public PlaybackStateListener getPlaybackStateListener() {
        return playbackStateListener;
    }

    @Override
    public void setPlaybackStateListener(@Nullable PlaybackStateListener playbackStateListener) {
        // Registers on a null to non-null change and unregisters on non-null to null; swapping one
        // listener for another keeps the single existing registration.
        if (this.playbackStateListener == null && playbackStateListener != null) {
            voiceReaderManager.addListener(this);
        } else if (this.playbackStateListener != null && playbackStateListener == null) {
            voiceReaderManager.removeListener(this);
        }
        this.playbackStateListener = playbackStateListener;
    }

    @Override
    public void onDestroy() {
        // Clears the listener, which unregisters, before the strategy is destroyed. The call after
        // it unregisters again only if a listener was set during the strategy's onDestroy;
        // otherwise it does nothing.
        setPlaybackStateListener(null);
        getStrategy().onDestroy();
        setPlaybackStateListener(null);
    }
}
