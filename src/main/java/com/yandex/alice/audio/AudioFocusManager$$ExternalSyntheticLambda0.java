/*
 * One audio focus listener whose behaviour is chosen by the kind number passed at construction,
 * with f$0 holding the object it acts on. Kind 0 passes focus code -1 to an AudioFocusListener as
 * a loss with true and code 1 as a gain, and ignores every other code. Kind 2 turns the code into
 * a focus state stored on a BookVocalizerAudioFocusController. Only when that state changes and a
 * listener is set does it play or pause the vocalizer's state machine. Any other kind throws.
 */
package com.yandex.alice.audio;

import android.media.AudioManager;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.focus.BookVocalizerAudioFocusController;

import yads.AudioFocusListener;
import yads.SwitchGuard;

public final /* synthetic */ class AudioFocusManager$$ExternalSyntheticLambda0 implements AudioManager.OnAudioFocusChangeListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ AudioFocusManager$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        // Starts at 0, but kind 2 assigns it on every path that reaches the store below.
        int i2 = 0;
        switch (this.$r8$classId) {
            case 0:
                AudioFocusListener audioFocusListener = (AudioFocusListener) this.f$0;
                if (i == -1) {
                    audioFocusListener.onAudioFocusLost(true);
                    return;
                } else {
                    if (i != 1) {
                        return;
                    }
                    audioFocusListener.onAudioFocusGained();
                    return;
                }
            case 2:
                BookVocalizerAudioFocusController bookVocalizerAudioFocusController = (BookVocalizerAudioFocusController) this.f$0;
                // The previous state is saved before the overwrite so the check below can tell a
                // real change from a repeated code.
                int i3 = bookVocalizerAudioFocusController.focus;
                // Codes -3 and -2 map to 3, -1 to 2 and 1 to 1; any other code returns before the
                // field is touched. For example, -2 arriving while the state is 1 stores 3 and
                // goes on to the dispatch.
                if (i == -3 || i == -2) {
                    i2 = 3;
                } else if (i == -1) {
                    i2 = 2;
                } else if (i != 1) {
                    return;
                } else {
                    i2 = 1;
                }
                bookVocalizerAudioFocusController.focus = i2;
                // A repeated code that yields the same state triggers no play or pause call.
                if (i3 != i2) {
                    BookVocalizer.EventsListener eventsListener = bookVocalizerAudioFocusController.listener;
                    if (eventsListener != null) {
                        BookVocalizer vocalizer = eventsListener.this$0;
                        // Ordinal 0 plays, 1 pauses with false, 2 pauses with true, and any other
                        // value goes to SwitchGuard.fail.
                        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i2);
                        if (ordinal == 0) {
                            vocalizer.getStateMachine().play();
                            return;
                        } else if (ordinal == 1) {
                            vocalizer.getStateMachine().pause(false);
                            return;
                        } else {
                            if (ordinal != 2) {
                                SwitchGuard.fail();
                                return;
                            }
                            vocalizer.getStateMachine().pause(true);
                            return;
                        }
                    }
                    return;
                }
                return;
            // Kinds 1 (a media library's focus handler), 3 (a profile request's cancel) and 4 on
            // (the voice reader player's focus) are created by no file and carry missing
            // references: cut.
            default:
                // The message carries the kind number, so the failing construction can be traced.
                throw new IllegalStateException("kind " + this.$r8$classId + ": cut, no file creates it");
        }
    }
}
