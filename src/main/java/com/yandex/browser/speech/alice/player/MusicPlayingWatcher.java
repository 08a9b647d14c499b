/*
 * Merges the playing state of up to three optional sources, namely the music player, the voice
 * reader and the books bridge, into a single LiveData. Wiring is deferred to the first
 * isAnyonePlaying call. Each available source then gets its own SafeLiveData fed by a listener,
 * and all of them are added to one MediatorLiveData that shares a single observer holding the
 * whole list. Callers read the mediator through the result of FlowExtAppKt.distinctUntilChanged,
 * wrapped as an immutable SafeLiveData.
 */
package com.yandex.browser.speech.alice.player;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.speech.alice.AliceShowChatConditions;
import com.yandex.browser.speech.alice.BookPlayingStateAdapter;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderReporter$1;
import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.music.MusicPlayerObserverImpl;
import com.yandex.passport.internal.ui.util.SingleLiveEvent$$ExternalSyntheticLambda0;
import com.yandex.voicereader.VoiceReaderManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public final class MusicPlayingWatcher {
    public final AliceShowChatConditions aliceShowChatConditions;
    public final Optional booksBridge;
    /**
     * Set only after every source has been added, so later calls return the same LiveData without
     * registering listeners again.
     */
    public boolean initialized;
    public final SafeImmutableLiveData isAnyonePlaying;
    public final MediatorLiveData mutableIsAnyonePlaying;
    public final MusicPlayerObserverImpl musicPlayerObserver;
    public final Optional voiceReaderManager;

    public MusicPlayingWatcher(Optional optional, Optional optional2, MusicPlayerObserverImpl musicPlayerObserverImpl, AliceShowChatConditions aliceShowChatConditions) {
        this.voiceReaderManager = optional;
        this.booksBridge = optional2;
        this.musicPlayerObserver = musicPlayerObserverImpl;
        this.aliceShowChatConditions = aliceShowChatConditions;
        MediatorLiveData mediatorLiveData = new MediatorLiveData(0);
        this.mutableIsAnyonePlaying = mediatorLiveData;
        MediatorLiveData distinctData = FlowExtAppKt.distinctUntilChanged(mediatorLiveData);
        AggregatedBucketLazyFactory lambda = new AggregatedBucketLazyFactory(22);
        this.isAnyonePlaying = new SafeLiveData(distinctData, lambda).toImmutable();
    }

    public final SafeImmutableLiveData isAnyonePlaying() {
        if (!this.initialized) {
            ArrayList arrayList = new ArrayList();
            MusicPlayerObserverImpl musicPlayerObserverImpl = this.musicPlayerObserver;
            if (musicPlayerObserverImpl.isSupported()) {
                // The music source starts at FALSE and exists only when the music player observer
                // reports that it is supported.
                SafeLiveData safeLiveData = new SafeLiveData(Boolean.FALSE);
                musicPlayerObserverImpl.addMusicListener(new PaymentKitFactory(0));
                arrayList.add(safeLiveData);
            }
            Object voiceReaderValue = this.voiceReaderManager.value;
            if (voiceReaderValue != null) {
                // The Optional holds a Lazy, so the manager is resolved here on the first
                // isAnyonePlaying call rather than in the constructor.
                VoiceReaderManager voiceReaderManager = (VoiceReaderManager) ((Lazy) voiceReaderValue).get();
                if (voiceReaderManager.isSupported()) {
                    // Unlike the other two sources, this one is seeded from the manager's current
                    // state: a manager that is already in state 1 makes the source true before any
                    // listener fires, and any other state makes it false.
                    SafeLiveData safeLiveData2 = new SafeLiveData(Boolean.valueOf(voiceReaderManager.getCurrentState() == 1));
                    voiceReaderManager.addListener(new BroVoiceReaderReporter$1(safeLiveData2, 2));
                    arrayList.add(safeLiveData2);
                }
            }
            Object booksBridgeValue = this.booksBridge.value;
            if (booksBridgeValue != null) {
                // The books bridge is used whenever it is present, with no support check, and its
                // source starts at FALSE.
                BooksLibBridge booksLibBridge = (BooksLibBridge) ((Lazy) booksBridgeValue).get();
                SafeLiveData safeLiveData3 = new SafeLiveData(Boolean.FALSE);
                BookPlayingStateAdapter stateListener = new BookPlayingStateAdapter(safeLiveData3, 1);
                booksLibBridge.listeners.addObserver(stateListener);
                arrayList.add(safeLiveData3);
            }
            // A single observer instance is shared by every source and receives the full list, so
            // on any change it can consult all sources, not only the one that fired.
            SingleLiveEvent$$ExternalSyntheticLambda0 sourceObserver = new SingleLiveEvent$$ExternalSyntheticLambda0(4, this.mutableIsAnyonePlaying, arrayList);
            // When no source is available the list is empty, and the mediator gets no sources at
            // all.
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                this.mutableIsAnyonePlaying.addSource((SafeLiveData) arrayList.get(i), sourceObserver);
            }
            this.initialized = true;
        }
        return this.isAnyonePlaying;
    }
}
