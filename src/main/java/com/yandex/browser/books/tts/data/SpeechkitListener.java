/*
 * Forwards speechkit vocalizer callbacks to one of several owners, chosen per instance by the
 * $r8$classId given at construction. Each callback casts the listener field to its owner type. On
 * the book path, audio chunks go into a producer coroutine, and the end of synthesis or an error
 * closes it. On the text path, the start, end or failure of playback sets the wrapper's state. On
 * the player path, finished playback moves to the next step, and an error stops the player and
 * each registered service.
 */
package com.yandex.browser.books.tts.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.media.MediaDescriptionCompat;

import com.google.zxing.qrcode.detector.Detector;
import com.yandex.smartcamera.text.view.TextVocalizerWrapper;
import com.yandex.smartcamera.text.view.TextVocalizerWrapper$VocalizerState;
import com.yandex.voicereader.player.VoiceReaderPlayer;
import com.yandex.voicereader.service.VoiceReaderService;
import com.yandex.voicereader.service.VoiceReaderService$MediaControllerCallback;

import java.util.Iterator;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

import ru.yandex.speechkit.SoundBuffer;
import ru.yandex.speechkit.Vocalizer;
import ru.yandex.speechkit.VocalizerListener;

/**
 * Speechkit listener shared by several owners: $r8$classId selects the target
 * (0 = book vocalization channel, 1 = text vocalizer wrapper, otherwise voice reader player).
 */
public final class SpeechkitListener implements VocalizerListener
{
    /**
     * Fixed for each instance. Any value other than 0 and 1 falls into the default branch of every
     * switch.
     */
    public final int $r8$classId;
    /**
     * Held as Object and cast inside callbacks according to $r8$classId. If the pairing does not
     * match, a ClassCastException is thrown when a callback that casts it runs.
     */
    public final Object listener;

    public SpeechkitListener(Object listener, int classId) {
        this.$r8$classId = classId;
        this.listener = listener;
    }

    @Override
    public final void onPartialSynthesis(final Vocalizer vocalizer, final SoundBuffer soundBuffer) {
        switch (this.$r8$classId) {
            case 0:
                ((ProducerCoroutine) (ProducerScope) ((Detector) this.listener).image).trySend_JP2dKIU(soundBuffer);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPlayingBegin(final Vocalizer vocalizer) {
        // Only the text wrapper reacts to the start of playback, by switching to PLAYING. The book
        // path and the player do nothing here.
        switch (this.$r8$classId) {
            case 0:
                break;
            case 1:
                ((TextVocalizerWrapper) this.listener).setVocalizerState(TextVocalizerWrapper$VocalizerState.PLAYING);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onPlayingDone(final Vocalizer vocalizer) {
        // On the player path, mCurrentStep is pre-incremented before the call, so the field and
        // the argument both hold the next step. For example, after step 2 finishes, step 3 is
        // requested. The book path ignores this callback.
        switch (this.$r8$classId) {
            case 0:
                break;
            case 1:
                ((TextVocalizerWrapper) this.listener).setVocalizerState(TextVocalizerWrapper$VocalizerState.NONE);
                break;
            default: {
                VoiceReaderPlayer player = (VoiceReaderPlayer) this.listener;
                player.playStepOrStop(++player.mCurrentStep);
                return;
            }
        }
    }

    @Override
    public final void onSynthesisDone(final Vocalizer vocalizer) {
        switch (this.$r8$classId) {
            case 0:
                ((ProducerCoroutine) (ProducerScope) ((Detector) this.listener).image).close(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVocalizerError(final Vocalizer vocalizer, final ru.yandex.speechkit.Error error) {
        switch (this.$r8$classId) {
            case 0: {
                ProducerScope image = (ProducerScope) ((Detector) this.listener).image;
                ((ProducerCoroutine) image).close(new BookVocalizationException(error));
                return;
            }
            case 1:
                ((TextVocalizerWrapper) this.listener).setVocalizerState(TextVocalizerWrapper$VocalizerState.ERROR);
                return;
            default: {
                VoiceReaderPlayer player = (VoiceReaderPlayer) this.listener;
                // The player records the error state and gives up audio focus before any service
                // is told.
                player.mCurrentState = player.mErrorOccured;
                player.mAudioFocusController.abandonAudioFocus();
                // For each registered callback, the enclosing service is set to state 7, leaves
                // the foreground while keeping its notification, and stops itself.
                Iterator iterator = player.mPlayerListeners.iterator();
                while (iterator.hasNext()) {
                    final VoiceReaderService this$0 = ((VoiceReaderService$MediaControllerCallback) iterator.next()).this$0;
                    VoiceReaderService._$$Nest$msetNewState(this$0, 7);
                    this$0.stopForeground(false);
                    this$0.stopSelf();
                    final MediaDescriptionCompat description = this$0.mCurrentMediaDescription;
                    // If there is no current media description, the service gets no updated
                    // notification and the loop goes on to the next callback.
                    if (description == null) {
                        continue;
                    }
                    // Builds a notification from the description's title and subtitle and posts it
                    // under id 1024. Because the id is fixed, each post replaces the app's earlier
                    // notification that has the same id.
                    final Notification notification = this$0.mNotificationBuilder.createNotification(false,
                            this$0.mMediaSession, description.getTitle().toString(),
                            this$0.mCurrentMediaDescription.getSubtitle().toString());
                    ((NotificationManager) this$0.mNotificationBuilder.supportedControllers).notify(1024, notification);
                }
                return;
            }
        }
    }

    private final void onPartialSynthesisTextVocalizer(Vocalizer vocalizer, SoundBuffer soundBuffer) {
    }

    private final void onPlayingBeginSpeechkit(Vocalizer vocalizer) {
    }

    private final void onPlayingBeginVoiceReader(Vocalizer vocalizer) {
    }

    private final void onPlayingDoneSpeechkit(Vocalizer vocalizer) {
    }

    private final void onPartialSynthesisVoiceReader(Vocalizer vocalizer, SoundBuffer soundBuffer) {
    }

    private final void onSynthesisDoneVoiceReader(Vocalizer vocalizer) {
    }

    private final void onSynthesisDoneTextVocalizer(Vocalizer vocalizer) {
    }
}
