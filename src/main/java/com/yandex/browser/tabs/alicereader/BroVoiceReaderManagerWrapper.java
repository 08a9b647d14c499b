/*
 * Wraps a lazily created voice reader manager so callers can start reading an array of text chunks
 * through a media session, stop it, and query its state. The first start call only opens a
 * connection and asks for controls, handing over a deferred action that holds the same arguments.
 * Once controls are present, start builds metadata and a model, queues it on the media controller
 * and tells the controls' state listeners. disconnect tears this down in reverse: connection,
 * playback, media browser, then leftover controls and pending requests.
 */
package com.yandex.browser.tabs.alicereader;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lazy.DefaultLazyProvider;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.experiments.StudySupplier;
import com.yandex.images.DeferredStartAction;
import com.yandex.imagesearch.uistates.ControlsReadyConsumer;
import com.yandex.voicereader.DefaultVoiceReaderControls;
import com.yandex.voicereader.DefaultVoiceReaderManager$ReaderConnectionImpl;
import com.yandex.voicereader.VoiceReaderControls;
import com.yandex.voicereader.VoiceReaderModel;
import com.yandex.voicereader.state.PlaybackListener;

import java.util.Iterator;
import java.util.UUID;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class BroVoiceReaderManagerWrapper implements Observable {

    /**
     * The manager is only built on its first get(); getState checks isCreated so that a state
     * query never forces creation.
     */
    public final DefaultLazyProvider mVoiceReaderManager;

    public final ReaderPlaybackListener mPlaybackListener =
            new ReaderPlaybackListener(this, 1);

    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();

    /**
     * Cleared by disconnect; start queues content only while this is non-null.
     */
    public VoiceReaderControls mControls;

    /**
     * A non-null connection marks that connect has already been requested, and start uses it as
     * its gate.
     */
    public DefaultVoiceReaderManager$ReaderConnectionImpl mConnection;

    public VoiceReaderModel mVoiceReaderModel;

    public final WeakVoicePlaybackDispatcher mPlaybackDispatcher;

    public BroVoiceReaderManagerWrapper(
            Lazy appComponent,
            WeakVoicePlaybackDispatcher playbackDispatcher) {
        this.mPlaybackDispatcher = playbackDispatcher;
        StudySupplier managerSupplier = new StudySupplier(appComponent, 14);
        this.mVoiceReaderManager = new DefaultLazyProvider(managerSupplier, 0);
    }

    @Override
    public final void addObserver(Object obj) {
        this.mListeners.addObserver((PlaybackListener)obj);
    }

    /**
     * Each step is guarded or idempotent, so calling this twice, or before any start, is harmless
     * apart from creating the manager through get().
     */
    public final void disconnect() {
        DefaultVoiceReaderManager$ReaderConnectionImpl connection = this.mConnection;
        if (connection != null) {
            connection.close();
            this.mConnection = null;
        }
        VoiceReaderControls voiceReaderControls = this.mControls;
        if (voiceReaderControls != null) {
            ((DefaultVoiceReaderControls)voiceReaderControls).mMediaController
                    .getTransportControls().stop();
            this.mControls = null;
        }
        BroVoiceReaderManager broVoiceReaderManager =
                (BroVoiceReaderManager)this.mVoiceReaderManager.get();
        LazyComponentHolder lazyComponentHolder = broVoiceReaderManager.mMediaBrowser;
        // Checking isCreated avoids building a media browser just to disconnect it.
        if (lazyComponentHolder.isCreated()) {
            ((MediaBrowserCompat)lazyComponentHolder.get()).disconnect();
        }
        broVoiceReaderManager.deleteControls();
        // Drops control requests still waiting on the old connection.
        broVoiceReaderManager.mPendingControlsClients.clear();
    }

    public final int getState() {
        LazyProvider lazyProvider = this.mVoiceReaderManager;
        if (lazyProvider.isCreated()) {
            return ((BroVoiceReaderManager)lazyProvider.get()).getCurrentState();
        }
        // Zero is reported whenever the manager has never been created.
        return 0;
    }

    @Override
    public final void removeObserver(Object obj) {
        this.mListeners.removeObserver((PlaybackListener)obj);
    }

    public final void start(
            String[] voiceContent, String voiceContentName, Uri voiceContentSource,
            UUID voiceContentId, int currentChunk) {
        DefaultVoiceReaderManager$ReaderConnectionImpl connection = this.mConnection;
        if (connection == null) {
            if (connection == null) {
                // Connect first and retry the start once the controls are available.
                this.mConnection =
                        ((BroVoiceReaderManager)this.mVoiceReaderManager.get()).connect();
                this.mConnection.requestControls(
                        new ControlsReadyConsumer(
                                1,
                                this,
                                new DeferredStartAction(
                                        this, voiceContent, voiceContentName, voiceContentSource,
                                        voiceContentId, currentChunk)));
                return;
            }
            return;
        }
        // When connected but the controls have not arrived yet, the call returns without queueing
        // anything.
        if (this.mControls != null) {
            String host = voiceContentSource.getHost();
            // getHost is null for URIs without an authority, such as an opaque "about:blank"; the
            // whole URI string is then shown as the subtitle.
            if (host == null) {
                host = voiceContentSource.toString();
            }
            VoiceReaderModel.Metadata metadata;
            // With chunk 0 or no id, metadata has no chunk position; a missing id gets a fresh
            // random UUID. With id X and chunk 3, metadata carries X and resumes at chunk 3, while
            // chunk 0 with id X keeps X but passes no chunk.
            if (currentChunk == 0 || voiceContentId == null) {
                if (voiceContentId != null) {
                    metadata = new VoiceReaderModel.Metadata(voiceContentName, host, voiceContentSource, voiceContentId);
                } else {
                    metadata = new VoiceReaderModel.Metadata(voiceContentName, host, voiceContentSource, UUID.randomUUID());
                }
            } else {
                metadata = new VoiceReaderModel.Metadata(voiceContentName, host, voiceContentSource, voiceContentId, currentChunk);
            }
            VoiceReaderControls voiceReaderControls = this.mControls;
            VoiceReaderModel voiceReaderModel = new VoiceReaderModel(voiceContent, metadata);
            DefaultVoiceReaderControls defaultVoiceReaderControls = (DefaultVoiceReaderControls) voiceReaderControls;
            defaultVoiceReaderControls.getClass();
            Bundle bundle = new Bundle();
            // The model travels to the media session only inside the queue item's extras under
            // this key; title and subtitle are copied from the metadata.
            bundle.putParcelable("voice_reader_model", voiceReaderModel);
            defaultVoiceReaderControls.mMediaController.addQueueItem(
                    new MediaDescriptionCompat.Builder().setTitle(metadata.title).setSubtitle(metadata.subtitle)
                            .setExtras(bundle).build());
            // The current model is recorded after queueing and before notifying, so listeners
            // reading it see the new model.
            defaultVoiceReaderControls.mCurrentModel = voiceReaderModel;
            // These are the controls' own state listeners, not the observers registered on this
            // wrapper through addObserver.
            Iterator it = defaultVoiceReaderControls.mStateListeners.iterator();
            while (((ObserverList$ObserverListIterator)it).hasNext()) {
                ((PlaybackListener)((ObserverList$ObserverListIterator)it).next()).onModelChanged(voiceReaderModel);
            }
        }
    }
}
