/*
 * Playing player state. Pause moves to the paused state, pauses the vocalizer, and updates the
 * hosting service's media state and notification for each callback. Cancel moves to the cancelled
 * state, stops the vocalizer, rewinds to step 0 and sends onStop. Play keeps the interface's no-op
 * default, so play while already playing does nothing.
 */
package com.yandex.voicereader.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.media.MediaDescriptionCompat;

import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.voicereader.service.VoiceReaderService;
import com.yandex.voicereader.service.VoiceReaderService$MediaControllerCallback;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.speechkit.Vocalizer;

public final class VoiceReaderPlayer$PlayingState implements VoiceReaderPlayer$State {
    public final VoiceReaderPlayer player;

    public VoiceReaderPlayer$PlayingState(VoiceReaderPlayer ctx) {
        this.player = ctx;
    }

    @Override
    public final void cancel() {
        VoiceReaderPlayer voiceReaderPlayer = player;
        // Setting the cancelled state first means a later play goes through the cancelled role,
        // which starts again at step 0.
        voiceReaderPlayer.mCurrentState = voiceReaderPlayer.mCancelled;
        voiceReaderPlayer.mNeedForceRequestAudioFocusOnPlay = false;
        LazyComponentHolder lazyComponentHolder = voiceReaderPlayer.mVocalizer;
        if (lazyComponentHolder.isCreated()) {
            ((Vocalizer) lazyComponentHolder.get()).cancel();
        }
        // Rewinding here keeps a restarted reading from resuming midway.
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
    public final boolean pause(boolean mode) {
        VoiceReaderPlayer voiceReaderPlayer = player;
        voiceReaderPlayer.mCurrentState = voiceReaderPlayer.mPaused;
        LazyComponentHolder lazyComponentHolder = voiceReaderPlayer.mVocalizer;
        if (lazyComponentHolder.isCreated()) {
            ((Vocalizer) lazyComponentHolder.get()).pause();
        }
        Iterator it = voiceReaderPlayer.mPlayerListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator itIterator = (ObserverList$ObserverListIterator) it;
            if (itIterator.hasNext()) {
                VoiceReaderService$MediaControllerCallback mediaControllerCallback = (VoiceReaderService$MediaControllerCallback) itIterator.next();
                // The service is reached through each callback, so its state and notification are
                // updated once per registered callback.
                VoiceReaderService voiceReaderService = mediaControllerCallback.service;
                voiceReaderService.setNewState(2);
                if (!mode) {
                    voiceReaderService.stopForeground(false);
                }
                MediaDescriptionCompat mediaDescriptionCompat = voiceReaderService.mCurrentMediaDescription;
                // With no current media description there is no title or subtitle to show, so the
                // notification is left as it is.
                if (mediaDescriptionCompat != null) {
                    // refresh the media notification to show the paused state
                    Notification notification = voiceReaderService.mNotificationBuilder.createNotification(false, voiceReaderService.mMediaSession, mediaDescriptionCompat.getTitle().toString(), voiceReaderService.mCurrentMediaDescription.getSubtitle().toString());
                    ((NotificationManager) voiceReaderService.mNotificationBuilder.supportedControllers).notify(1024, notification);
                }
            } else {
                // Returns true only after every callback has been handled.
                return true;
            }
        }
    }
}
