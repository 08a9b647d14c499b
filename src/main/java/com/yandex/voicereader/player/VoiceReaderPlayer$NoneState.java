/*
 * Idle player state that serves four roles, chosen by stateId. Only play is overridden, so pause
 * and cancel keep the interface's no-op defaults. Play makes playing the current state, picks the
 * step to start from, starts that step through playStepOrStop, and then sends onPlay to every
 * registered media-controller callback. Only the error role (2) keeps mCurrentStep, so reading
 * resumes where it failed. Every other role restarts at step 0.
 */
package com.yandex.voicereader.player;

import com.yandex.voicereader.service.VoiceReaderService$MediaControllerCallback;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class VoiceReaderPlayer$NoneState implements VoiceReaderPlayer$State {
    // 0: initial, 1: cancelled, 2: error occurred, 3: released
    public final int stateId;
    public final VoiceReaderPlayer player;

    /**
     * The constructor does not check var, and any value other than 0, 1 or 2 falls to the default
     * branch.
     */
    public VoiceReaderPlayer$NoneState(VoiceReaderPlayer ctx, int var) {
        this.stateId = var;
        this.player = ctx;
    }

    @Override
    public final void play() {
        switch (stateId) {
            case 0: {
                VoiceReaderPlayer voiceReaderPlayer = player;
                // The state must switch before playStepOrStop, because that call may cancel (on an
                // empty text list or refused audio focus), and cancel dispatches to mCurrentState.
                // Switching first makes the playing state's cancel run.
                voiceReaderPlayer.mCurrentState = voiceReaderPlayer.mPlaying;
                voiceReaderPlayer.mCurrentStep = 0;
                // Example: with three texts, step 0 asks the delegate for text 0. With an empty
                // list, 0 >= 0, so the player cancels straight away.
                voiceReaderPlayer.playStepOrStop(0);
                // Listeners get onPlay even after playStepOrStop has cancelled, so they may hear
                // onStop followed by onPlay.
                Iterator it = voiceReaderPlayer.mPlayerListeners.iterator();
                while (true) {
                    // The cast depends on the list's iterator being an ObserverList iterator. Any
                    // other iterator type would throw ClassCastException.
                    ObserverList$ObserverListIterator itIterator = (ObserverList$ObserverListIterator) it;
                    if (itIterator.hasNext()) {
                        ((VoiceReaderService$MediaControllerCallback) itIterator.next()).onPlay();
                    } else {
                        return;
                    }
                }
            }
            case 1: {
                VoiceReaderPlayer voiceReaderPlayer1 = player;
                voiceReaderPlayer1.mCurrentState = voiceReaderPlayer1.mPlaying;
                voiceReaderPlayer1.mCurrentStep = 0;
                voiceReaderPlayer1.playStepOrStop(0);
                Iterator it = voiceReaderPlayer1.mPlayerListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator itIterator = (ObserverList$ObserverListIterator) it;
                    if (itIterator.hasNext()) {
                        ((VoiceReaderService$MediaControllerCallback) itIterator.next()).onPlay();
                    } else {
                        return;
                    }
                }
            }
            case 2: {
                // resumes from the step where the error occurred
                VoiceReaderPlayer voiceReaderPlayer2 = player;
                voiceReaderPlayer2.mCurrentState = voiceReaderPlayer2.mPlaying;
                // Example: if an error stopped reading at step 4, playing again requests text 4
                // rather than text 0.
                voiceReaderPlayer2.playStepOrStop(voiceReaderPlayer2.mCurrentStep);
                Iterator it = voiceReaderPlayer2.mPlayerListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator itIterator = (ObserverList$ObserverListIterator) it;
                    if (itIterator.hasNext()) {
                        ((VoiceReaderService$MediaControllerCallback) itIterator.next()).onPlay();
                    } else {
                        return;
                    }
                }
            }
            // Handles role 3 and any unexpected value the same way as roles 0 and 1.
            default: {
                VoiceReaderPlayer voiceReaderPlayer3 = player;
                voiceReaderPlayer3.mCurrentState = voiceReaderPlayer3.mPlaying;
                voiceReaderPlayer3.mCurrentStep = 0;
                voiceReaderPlayer3.playStepOrStop(0);
                Iterator it = voiceReaderPlayer3.mPlayerListeners.iterator();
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
    }
}
