/*
 * Paused player state. Play takes audio focus again and resumes the existing vocalizer. Cancel
 * stops the vocalizer and rewinds to the first text. Pause keeps the interface default, which
 * returns false. Both overridden methods end by notifying every media-controller callback.
 */
package com.yandex.voicereader.player;

import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.voicereader.service.VoiceReaderService$MediaControllerCallback;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.speechkit.Vocalizer;

public final class VoiceReaderPlayer$PausedState implements VoiceReaderPlayer$State {
    public final VoiceReaderPlayer player;

    public VoiceReaderPlayer$PausedState(VoiceReaderPlayer ctx) {
        this.player = ctx;
    }

    @Override
    public final void cancel() {
        VoiceReaderPlayer voiceReaderPlayer = player;
        voiceReaderPlayer.mCurrentState = voiceReaderPlayer.mCancelled;
        // Clearing the flag means the next audio focus request passes false.
        voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay = false;
        LazyComponentHolder lazyComponentHolder = voiceReaderPlayer.mVocalizer;
        // Checking isCreated first avoids calling get on a holder that has not built its vocalizer
        // yet.
        if (lazyComponentHolder.isCreated()) {
            ((Vocalizer) lazyComponentHolder.get()).cancel();
        }
        // Resets the position, so a later play starts at the first text.
        voiceReaderPlayer.mCurrentStep = 0;
        Iterator it = voiceReaderPlayer.mPlayerListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator itIterator = (ObserverList$ObserverListIterator) it;
            if (itIterator.hasNext()) {
                ((VoiceReaderService$MediaControllerCallback) itIterator.next()).onStop();
            } else {
                return;
            }
        }
    }

    @Override
    public final void play() {
        VoiceReaderPlayer voiceReaderPlayer = player;
        LazyComponentHolder lazyComponentHolder = voiceReaderPlayer.mVocalizer;
        voiceReaderPlayer.mCurrentState = voiceReaderPlayer.mPlaying;
        // If focus is refused, this state's own cancel runs. It moves to the cancelled state and
        // sends onStop, but unlike the player's cancel it neither abandons focus nor clears
        // mPlayOnAudioFocusGained.
        if (!voiceReaderPlayer.mAudioFocusController.requestAudioFocus(voiceReaderPlayer.mAudioFocusChangeListener, voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay)) {
            cancel();
            return;
        }
        // The force flag is consumed only after a successful focus request.
        voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay = false;
        // Resumes the existing vocalizer rather than restarting the step, so speech continues
        // inside the current text. If no vocalizer exists yet, only the listeners are told.
        if (lazyComponentHolder.isCreated()) {
            ((Vocalizer) lazyComponentHolder.get()).play();
        }
        Iterator it = voiceReaderPlayer.mPlayerListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator itIterator = (ObserverList$ObserverListIterator) it;
            if (itIterator.hasNext()) {
                ((VoiceReaderService$MediaControllerCallback) itIterator.next()).onPlay();
            } else {
                return;
            }
        }
    }
}
