/*
 * Handles the media browser's connection events for the manager. On connect it replaces any
 * previous controls with new ones bound to the browser's session and attaches the manager's state
 * listener and every persistent listener. It then delivers the controls to each consumer queued by
 * requestControls and empties that queue. On failure or suspension it deletes the controls, so
 * later requests queue until the next connection.
 */
package com.yandex.voicereader;

import android.support.v4.media.MediaBrowserCompat;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManager;
import com.yandex.voicereader.state.PlaybackListener;

import java.util.ArrayList;
import java.util.Iterator;

import yads.bl0$$ExternalSyntheticLambda0;

public final class DefaultVoiceReaderManager$VoiceReaderMediaConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final BroVoiceReaderManager manager;

    public DefaultVoiceReaderManager$VoiceReaderMediaConnectionCallback(final BroVoiceReaderManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onConnected() {
        ObserverList pendingClients = manager.mPendingControlsClients;
        // The old controls are dropped before the new ones are built, so only one set exists.
        manager.deleteControls();

        manager.mReaderControls = new DefaultVoiceReaderControls(manager.mContext, (MediaBrowserCompat) manager.mMediaBrowser.get());
        manager.mReaderControls.addListener(manager.mStateListener);

        Iterator iterator = manager.mPersistentControlsListeners.iterator();

        while(iterator.hasNext()) {
            PlaybackListener listener = (PlaybackListener)iterator.next();
            manager.mReaderControls.addListener(listener);
        }

        // Hand the new controls to every pending client, skipping removed (null) entries
        // while the observer list is marked as being iterated.
        ArrayList observers = pendingClients.mObservers;
        // The size is read once, so consumers added during delivery are not visited. Example: for
        // [A, null, B] it delivers to A, skips index 1, delivers to B and ends at index 3.
        pendingClients.mIterationDepth++;
        int size = observers.size();
        int index = 0;
        boolean depthDecremented = false;
        while (true) {
            int next;
            // Looks ahead for the next non-null entry; when none is left, the depth is restored
            // exactly once before leaving the loop.
            for (next = index; next < size && observers.get(next) == null; next++) {}
            boolean hasNext;
            if (next < size) {
                hasNext = true;
            } else {
                if (!depthDecremented) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(pendingClients);
                    depthDecremented = true;
                }
                hasNext = false;
            }
            if (!hasNext) {
                break;
            }
            for (; index < size && observers.get(index) == null; index++) {}
            if (index < size) {
                ((Consumer) observers.get(index)).accept(manager.mReaderControls);
                index++;
                continue;
            }
            // This branch restores the depth if it is still raised, then calls the helper and
            // returns without clearing the queue.
            if (!depthDecremented) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(pendingClients);
            }
            bl0$$ExternalSyntheticLambda0.m$5();
            return;
        }
        // Runs after the depth is restored, so the queue is emptied outside the iteration.
        pendingClients.clear();
    }

    @Override
    public final void onConnectionFailed() {
        manager.deleteControls();
    }

    @Override
    public final void onConnectionSuspended() {
        manager.deleteControls();
    }
}
