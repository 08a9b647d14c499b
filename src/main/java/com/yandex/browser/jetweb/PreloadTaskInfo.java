/*
 * Tracks the lifecycle of one preload as an integer status and fans out each accepted event to the
 * registered status callbacks. Each event method first asks setStatus to move to its status and
 * notifies only if the move is allowed, so a rejected or repeated event produces no callbacks.
 * Status 2 is started, 3 finished, 4 claimed, 6 cancelled and 7 error. Claimed, cancelled and
 * error also clear the callback list.
 */
package com.yandex.browser.jetweb;

import java.util.Objects;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.WebContents;

public final class PreloadTaskInfo {
    /**
     * Starts with the params' callback; it is emptied after a claim, cancel or error.
     */
    public final ObserverList mStatusCallbacks;
    public int mStatus;
    public boolean mIsPagePredrawn;
    public boolean mIsPagePreloadFinished;
    public final PreloadParams mParams;

    public PreloadTaskInfo(PreloadParams params) {
        this.mStatusCallbacks = new ObserverList();
        this.mParams = params;
        this.mStatus = 0;
        PreloadStatusCallback callback = params.callback;
        // The hasObserver check keeps the callback from being added twice.
        if (!this.mStatusCallbacks.hasObserver(callback)) {
            this.mStatusCallbacks.addObserver(callback);
        }
    }

    public final void onPagePreloadCancelled() {
        // Cancellation is accepted only from status 0 to 3. A second cancel, or a cancel after an
        // error (7) or claim (4), returns false and notifies no one.
        if (setStatus(6)) {
            PreloadParams params = this.mParams;
            Objects.toString(params.uri);
            final ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mStatusCallbacks.iterator();
            while (it.hasNext()) {
                ((PreloadStatusCallback) it.next()).onPagePreloadCancelled(params);
            }
            // Clearing after the loop delivers the terminal event once and releases the callbacks.
            this.mStatusCallbacks.clear();
        }
    }

    public final void onPagePreloadError() {
        if (setStatus(7)) {
            PreloadParams params = this.mParams;
            Objects.toString(params.uri);
            final ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mStatusCallbacks.iterator();
            while (it.hasNext()) {
                ((PreloadStatusCallback) it.next()).onPagePreloadError(params);
            }
            this.mStatusCallbacks.clear();
        }
    }

    public final void onPagePreloadFinished() {
        if (setStatus(3)) {
            // Set only when the move from 2 to 3 succeeds, so the flag means the preload really
            // finished.
            this.mIsPagePreloadFinished = true;
            PreloadParams params = this.mParams;
            Objects.toString(params.uri);
            final ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mStatusCallbacks.iterator();
            while (it.hasNext()) {
                ((PreloadStatusCallback) it.next()).onPagePreloadFinished(params);
            }
        }
    }

    public final void onPagePreloadStarted(WebContents webContents) {
        // Start requires status 1, and no method here sets 1. On a fresh task (status 0) this call
        // is rejected until setStatus(1) has been called.
        if (setStatus(2)) {
            PreloadParams params = this.mParams;
            Objects.toString(params.uri);
            final ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mStatusCallbacks.iterator();
            while (it.hasNext()) {
                ((PreloadStatusCallback) it.next()).onPagePreloadStarted(params, webContents);
            }
        }
    }

    public final void onPageWasClaimed() {
        if (setStatus(4)) {
            PreloadParams params = this.mParams;
            Objects.toString(params.uri);
            final ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mStatusCallbacks.iterator();
            while (it.hasNext()) {
                ((PreloadStatusCallback) it.next()).onPageWasClaimed(params);
            }
            this.mStatusCallbacks.clear();
        }
    }

    /**
     * Transition table: 0 to 1 to 2 to 3 is a strict chain, while 4 to 7 can be entered from any
     * of 0 to 3. Once in 4 to 7, every further change is refused. Example: at 3, setStatus(4)
     * returns true; a following setStatus(6) returns false because 4 is not in 0 to 3.
     */
    public final boolean setStatus(int status) {
        boolean isTransitionValid;
        int currentStatus = this.mStatus;
        // Staying in the same status or going back to 0 is never a valid transition.
        if (currentStatus == status || status == 0) {
            isTransitionValid = false;
        } else {
            switch (status) {
                case 1:
                    isTransitionValid = currentStatus == 0;
                    break;
                case 2:
                    isTransitionValid = currentStatus == 1;
                    break;
                case 3:
                    isTransitionValid = currentStatus == 2;
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    isTransitionValid = currentStatus == 0 || currentStatus == 1 || currentStatus == 2 || currentStatus == 3;
                    break;
                // Values outside 1 to 7 are always rejected.
                default:
                    isTransitionValid = false;
                    break;
            }
        }
        if (!isTransitionValid) {
            Objects.toString(this.mParams.uri);
            return false;
        }
        // The only place mStatus changes after construction.
        this.mStatus = status;
        return true;
    }
}
