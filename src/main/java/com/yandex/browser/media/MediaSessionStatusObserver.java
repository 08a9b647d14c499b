/*
 * Keeps a count of controllable media sessions in a shared BlinkTimersController and, for kind 0,
 * arms or cancels that controller's finished timer as the count reaches or leaves zero. Each kind
 * 0 observer adds one to mMediaSessionCount when its session turns controllable. It takes one off
 * when the session stops being controllable or is destroyed, and mHasMediaSession makes sure each
 * observer is counted at most once. Reaching zero posts the finished timer's runnable with a 20000
 * ms delay, and any newly controllable session removes a pending post. Kind 1 instead reports a
 * suspended, non-controllable session to the callback kept in mController.
 */
package com.yandex.browser.media;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.navigation.BlinkTimer;
import com.yandex.browser.tabs.navigation.BlinkTimersController;
import com.yandex.onboarding.PopupQueueManager$$ExternalSyntheticLambda4;



import org.chromium.content.browser.MediaSessionImpl;
import org.chromium.content_public.browser.MediaSession;
import org.chromium.content_public.browser.MediaSessionObserver;

public final class MediaSessionStatusObserver extends MediaSessionObserver {
    // Selects which behaviour this observer provides in each callback.
    public final int kind;

    /**
     * Kind 0 fills this lazily with the BlinkTimersController; kind 1 sets it to the callback in
     * its constructor.
     */
    public Object mController;
    /**
     * For kind 0, true while this observer is included in the shared count; for kind 1, the last
     * isSuspended value received.
     */
    public boolean mHasMediaSession;

    /**
     * Builds a kind 0 observer; mController stays null until the controller is first needed.
     */
    public MediaSessionStatusObserver(MediaSession mediaSession) {
        super(mediaSession);
        this.kind = 0;
    }

    public MediaSessionStatusObserver(MediaSessionImpl mediaSessionImpl, PopupQueueManager$$ExternalSyntheticLambda4 mMediaPlayingCallback) {
        super(mediaSessionImpl);
        this.kind = 1;
        this.mController = mMediaPlayingCallback;
    }

    /**
     * Resolves the controller from the application component once and then reuses the cached
     * value. Only kind 0 branches call this, because kind 1 keeps its callback in the same field.
     */
    public final BlinkTimersController getBlinkTimersController() {
        if (this.mController == null) {
            this.mController = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBlinkTimersController();
        }
        return (BlinkTimersController) this.mController;
    }

    @Override // org.chromium.content_public.browser.MediaSessionObserver
    public final void mediaSessionDestroyed() {
        switch (this.kind) {
            case 0:
                // Only an observer that is currently counted decrements, so a session already
                // reported as not controllable is not subtracted a second time.
                if (this.mHasMediaSession) {
                    this.mHasMediaSession = false;
                    BlinkTimersController blinkTimersController = getBlinkTimersController();
                    int i = blinkTimersController.mMediaSessionCount - 1;
                    blinkTimersController.mMediaSessionCount = i;
                    // When the last counted session goes, the finished timer is armed.
                    // mPosted records that the runnable is posted, so the runnable is never
                    // posted twice.
                    if (i == 0) {
                        BlinkTimer finishedTimer = blinkTimersController.mMediaFinishedTimer;
                        if (!finishedTimer.mPosted) {
                            finishedTimer.mPosted = true;
                            finishedTimer.mController.mHandler.postDelayed(finishedTimer.mRunnable, 20000L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // org.chromium.content_public.browser.MediaSessionObserver
    public final void mediaSessionStateChanged(boolean isControllable, boolean isSuspended) {
        switch (this.kind) {
            case 0:
                // Only a change of controllability acts, so repeated reports with the same value
                // leave the count alone. Example: reports of false, true, true add one in total,
                // and a later false takes it off again.
                if (this.mHasMediaSession != isControllable) {
                    this.mHasMediaSession = isControllable;
                    if (isControllable) {
                        BlinkTimersController blinkTimersController = getBlinkTimersController();
                        blinkTimersController.mMediaSessionCount++;
                        BlinkTimer finishedTimer = blinkTimersController.mMediaFinishedTimer;
                        // A newly controllable session stops the finished timer from firing, and
                        // clearing mPosted lets the next drop to zero post it again.
                        if (finishedTimer.mPosted) {
                            finishedTimer.mPosted = false;
                            finishedTimer.mController.mHandler.removeCallbacks(finishedTimer.mRunnable);
                            return;
                        }
                        return;
                    }
                    // Same decrement and zero check as destroying a counted session.
                    BlinkTimersController blinkTimersController2 = getBlinkTimersController();
                    int i = blinkTimersController2.mMediaSessionCount - 1;
                    blinkTimersController2.mMediaSessionCount = i;
                    if (i == 0) {
                        BlinkTimer finishedTimer2 = blinkTimersController2.mMediaFinishedTimer;
                        if (!finishedTimer2.mPosted) {
                            finishedTimer2.mPosted = true;
                            finishedTimer2.mController.mHandler.postDelayed(finishedTimer2.mRunnable, 20000L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kind 1 passes TRUE to the callback only when the session is suspended and not
                // controllable.
                this.mHasMediaSession = isSuspended;
                if (!isControllable && isSuspended) {
                    ((PopupQueueManager$$ExternalSyntheticLambda4) this.mController).invoke(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
