package com.yandex.alice.audio;

import android.media.AudioManager;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.SystemHandlerWrapper$SystemMessage;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.pdf.widget.PageIndicator;
import androidx.work.EnumUnboxingLocalUtility;

import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.BookVocalizer;
import com.yandex.browser.books.tts.focus.BookVocalizerAudioFocusController;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.voicereader.player.VoiceReaderPlayer;
import com.yandex.voicereader.player.VoiceReaderPlayer$State;

import io.ktor.events.Events;

import yads.AudioFocusListener;
import yads.DownloadStorage;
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
        int i2 = 0;
        switch (this.$r8$classId) {
            case 0:
                AudioFocusListener audioFocusListener = (AudioFocusListener) this.f$0;
                // Only permanent loss and gain reach the listener. Transient and duck losses are
                // ignored.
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
            case 1:
                PageIndicator pageIndicator = (PageIndicator) this.f$0;
                pageIndicator.getClass();
                // Transient loss (-2) sends message 33 with argument 0 and sets state 3. Duck (-3)
                // only sets state 4 and sends nothing.
                if (i == -3 || i == -2) {
                    if (i == -2) {
                        ExoPlayerImplInternal exoPlayerImplInternal = (ExoPlayerImplInternal) pageIndicator.mContext;
                        if (exoPlayerImplInternal != null) {
                            SystemHandlerWrapper systemHandlerWrapper = exoPlayerImplInternal.handler;
                            systemHandlerWrapper.getClass();
                            SystemHandlerWrapper$SystemMessage systemMessage = SystemHandlerWrapper.obtainSystemMessage();
                            systemMessage.message = systemHandlerWrapper.handler.obtainMessage(33, 0, 0);
                            systemMessage.sendToTarget();
                        }
                        pageIndicator.setAudioFocusState(3);
                        return;
                    }
                    pageIndicator.setAudioFocusState(4);
                    return;
                }
                // Permanent loss sends message 33 with argument -1, then gives up focus if it is
                // held, then sets state 1.
                if (i == -1) {
                    ExoPlayerImplInternal exoPlayerImplInternal2 = (ExoPlayerImplInternal) pageIndicator.mContext;
                    if (exoPlayerImplInternal2 != null) {
                        SystemHandlerWrapper systemHandlerWrapper2 = exoPlayerImplInternal2.handler;
                        systemHandlerWrapper2.getClass();
                        SystemHandlerWrapper$SystemMessage systemMessage2 = SystemHandlerWrapper.obtainSystemMessage();
                        systemMessage2.message = systemHandlerWrapper2.handler.obtainMessage(33, -1, 0);
                        systemMessage2.sendToTarget();
                    }
                    pageIndicator.abandonAudioFocusIfHeld();
                    pageIndicator.setAudioFocusState(1);
                    return;
                }
                // Any other value is only logged as a warning and changes nothing else.
                if (i != 1) {
                    EnumUnboxingLocalUtility.INSTANCE.logWarning(i, "Unknown focus change type: ");
                    return;
                } else {
                    // On gain the state becomes 2 before message 33 is sent with argument 1. The
                    // message is skipped when mContext is null.
                    pageIndicator.setAudioFocusState(2);
                    ExoPlayerImplInternal exoPlayerImplInternal3 = (ExoPlayerImplInternal) pageIndicator.mContext;
                    if (exoPlayerImplInternal3 != null) {
                        SystemHandlerWrapper systemHandlerWrapper3 = exoPlayerImplInternal3.handler;
                        systemHandlerWrapper3.getClass();
                        SystemHandlerWrapper$SystemMessage systemMessage3 = SystemHandlerWrapper.obtainSystemMessage();
                        systemMessage3.message = systemHandlerWrapper3.handler.obtainMessage(33, 1, 0);
                        systemMessage3.sendToTarget();
                        return;
                    }
                    return;
                }
            case 2:
                BookVocalizerAudioFocusController bookVocalizerAudioFocusController = (BookVocalizerAudioFocusController) this.f$0;
                int i3 = bookVocalizerAudioFocusController.focus;
                // Focus becomes 3 on transient or duck loss, 2 on loss and 1 on gain. Other values
                // leave focus unchanged.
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
                // The listener is told only when the focus value actually changes, so repeated
                // identical events are ignored.
                if (i3 != i2) {
                    BookVocalizer.EventsListener eventsListener = bookVocalizerAudioFocusController.listener;
                    if (eventsListener != null) {
                        BookVocalizer vocalizer = eventsListener.this$0;
                        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i2);
                        // Ordinal 0 plays, 1 pauses with false, 2 pauses with true. Any other
                        // ordinal calls SwitchGuard.fail().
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
            case 3:
                ProfileInfo profileInfo = (ProfileInfo) this.f$0;
                // Only permanent loss cancels. Every other change is ignored.
                if (i == -1) {
                    profileInfo.cancel();
                    return;
                }
                return;
            default:
                DownloadStorage downloadStorage = (DownloadStorage) this.f$0;
                boolean z = downloadStorage.focusGranted;
                // Duck is handled like transient loss. i2 = 1 marks a transient loss so it can be
                // told apart from a permanent one below.
                if (i == -3 || i == -2) {
                    downloadStorage.focusGranted = false;
                    i2 = 1;
                } else if (i == -1) {
                    downloadStorage.focusGranted = false;
                } else {
                    if (i != 1) {
                        return;
                    }
                    downloadStorage.focusGranted = true;
                }
                boolean z2 = downloadStorage.focusGranted;
                // Playback reacts only when focusGranted flips, so a repeated gain or loss does
                // nothing.
                if (z != z2) {
                    Events events = (Events) downloadStorage.events;
                    if (events != null) {
                        VoiceReaderPlayer voiceReaderPlayer = (VoiceReaderPlayer) events.handlers;
                        // On regain, playback resumes only if the last transient pause asked for
                        // it, and both pending flags are cleared.
                        if (z2) {
                            voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay = false;
                            if (voiceReaderPlayer.mPlayOnAudioFocusGained) {
                                voiceReaderPlayer.mCurrentState.play();
                            }
                            voiceReaderPlayer.mPlayOnAudioFocusGained = false;
                            return;
                        }
                        VoiceReaderPlayer$State voiceReaderPlayer$State = voiceReaderPlayer.mCurrentState;
                        // A transient loss remembers whether pause(true) asked to resume later and
                        // forces a new focus request on the next play.
                        if (i2 != 0) {
                            voiceReaderPlayer.mPlayOnAudioFocusGained = voiceReaderPlayer$State.pause(true);
                            voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay = true;
                            return;
                        } else {
                            // A permanent loss pauses without a planned resume, clears both flags
                            // and abandons focus.
                            voiceReaderPlayer$State.pause(false);
                            voiceReaderPlayer.mPlayOnAudioFocusGained = false;
                            voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay = false;
                            voiceReaderPlayer.mAudioFocusController.abandonAudioFocus();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
