/*
 * Manages the voice reader's media browser connection and controls for the whole application, and
 * keeps count of open reader connections. connect creates a connection, connects the lazily built
 * media browser when the first connection opens, and requests controls. Persistent playback
 * listeners are kept in a list and are also attached to the current controls when those exist.
 * deleteControls tears the controls down and notifies their listeners. cleanupIfNeeded pairs it
 * with a media browser disconnect.
 */
package com.yandex.browser.tabs.alicereader;

import android.app.Application;
import android.support.v4.media.MediaBrowserCompat;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.music.view.VoiceReaderBarController;
import com.yandex.voicereader.DefaultVoiceReaderControls;
import com.yandex.voicereader.DefaultVoiceReaderManager$PlaybackStateHolder;
import com.yandex.voicereader.DefaultVoiceReaderManager$ReaderConnectionImpl;
import com.yandex.voicereader.VoiceReaderManager;
import com.yandex.voicereader.state.PlaybackListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.MainActivitySupplier;

public final class BroVoiceReaderManager implements VoiceReaderManager {
    /**
     * Clients still waiting for controls. The wrapper's disconnect clears this list.
     */
    public final ObserverList mPendingControlsClients;
    public final Application mContext;
    /**
     * Open reader connections. Empty means the next connect may connect the media browser, and
     * cleanupIfNeeded may release it.
     */
    public final ObserverList mConnections;
    public final LazyComponentHolder mMediaBrowser;
    /**
     * Kept apart from the controls, so these listeners remain registered here after deleteControls
     * clears the controls' own listener list.
     */
    public final ArrayList mPersistentControlsListeners;
    public DefaultVoiceReaderControls mReaderControls;
    /**
     * Holds the last playback state reported to this manager, which getCurrentState and
     * cleanupIfNeeded read.
     */
    public final DefaultVoiceReaderManager$PlaybackStateHolder mStateListener;

    // Releases the controls and the media browser once playback has stopped (state 3)
    // and no connection is left.
    public static void cleanupIfNeeded(BroVoiceReaderManager manager) {
        if (manager.mStateListener.mState == 3 && manager.mConnections.isEmpty()) {
            manager.deleteControls();
            ((MediaBrowserCompat) manager.mMediaBrowser.get()).disconnect();
        }
    }

    public BroVoiceReaderManager(Application application) {
        this.mPendingControlsClients = new ObserverList();
        this.mConnections = new ObserverList();
        this.mPersistentControlsListeners = new ArrayList();
        DefaultVoiceReaderManager$PlaybackStateHolder stateHolder =
                new DefaultVoiceReaderManager$PlaybackStateHolder(this);
        this.mStateListener = stateHolder;
        this.mContext = application;
        MainActivitySupplier mediaBrowserSupplier = new MainActivitySupplier(this, 3);
        // The media browser is built only on the first get, and the supplier receives this
        // manager.
        this.mMediaBrowser = new LazyComponentHolder(mediaBrowserSupplier, 0);
    }

    @Override
    public final void addListener(PlaybackListener playbackListener) {
        // Stored in the persistent list even when no controls exist yet.
        this.mPersistentControlsListeners.add(playbackListener);
        DefaultVoiceReaderControls defaultVoiceReaderControls = this.mReaderControls;
        if (defaultVoiceReaderControls != null) {
            defaultVoiceReaderControls.addListener(playbackListener);
        }
    }

    @Override
    public final DefaultVoiceReaderManager$ReaderConnectionImpl connect() {
        DefaultVoiceReaderManager$ReaderConnectionImpl connection =
                new DefaultVoiceReaderManager$ReaderConnectionImpl(this);
        // Only the first connection triggers a connect. isConnected prevents a second connect when
        // a browser from earlier is still connected.
        if (this.mConnections.isEmpty()) {
            LazyComponentHolder lazyComponentHolder = this.mMediaBrowser;
            if (!((MediaBrowserCompat) lazyComponentHolder.get()).isConnected())
            {
                ((MediaBrowserCompat)lazyComponentHolder.get()).connect();
            }
        }
        this.mConnections.addObserver(connection);
        // The controls passed back here are discarded. Callers that need them request them on the
        // returned connection, as the wrapper does.
        connection.requestControls(
                new IgnoringControlsConsumer());
        return connection;
    }

    public final void deleteControls() {
        DefaultVoiceReaderControls defaultVoiceReaderControls = this.mReaderControls;
        if (defaultVoiceReaderControls != null) {
            defaultVoiceReaderControls.mMediaController
                    .unregisterCallback(defaultVoiceReaderControls.mMediaControllerCallback);
            // The state is reset to 0 before the loop, so every listener is told state 0.
            defaultVoiceReaderControls.mCurrentPlaybackState = 0;
            SingleIteratorObserverList singleIteratorObserverList =
                    defaultVoiceReaderControls.mStateListeners;
            Iterator it = singleIteratorObserverList.iterator();
            while (true) {
                ObserverList$ObserverListIterator listenerIterator =
                        (ObserverList$ObserverListIterator) it;
                if (!listenerIterator.hasNext()) {
                    break;
                }
                ((PlaybackListener)listenerIterator.next())
                        .onStateChanged(defaultVoiceReaderControls.mCurrentPlaybackState);
            }
            // Listeners are dropped after they are notified. mPersistentControlsListeners is left
            // untouched.
            singleIteratorObserverList.clear();
        }
        // Set to null even when no controls existed, so later addListener calls only store the
        // listener.
        this.mReaderControls = null;
    }

    @Override
    public final int getCurrentState() {
        return this.mStateListener.mState;
    }

    @Override
    public final boolean isSupported() {
        // Support is reported unconditionally.
        return true;
    }

    @Override
    public final void removeListener(VoiceReaderBarController voiceReaderBarController) {
        // Removed from both the persistent list and the live controls, so it receives no further
        // state changes.
        this.mPersistentControlsListeners.remove(voiceReaderBarController);
        DefaultVoiceReaderControls defaultVoiceReaderControls = this.mReaderControls;
        if (defaultVoiceReaderControls != null) {
            defaultVoiceReaderControls.mStateListeners
                    .removeObserver(voiceReaderBarController);
        }
    }
}
