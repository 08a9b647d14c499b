/*
 * Holds a card handler, two optional holders and a payload adapter passed in at construction, plus
 * a mutable flag for whether the previous state was final. It defines no behaviour of its own
 * beyond implementing the empty AliceStateTracker interface.
 */
package com.yandex.alice.io.listening;

import com.yandex.alice.DialogModelTypeStore;
import com.yandex.alice.streaming.cards.AliceCardHandler;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.yatagan.Optional;

public final class ResponseStateStateTracker implements AliceStateTracker {

    /**
     * Public and non-final, starting false; any code holding the tracker may read or change it.
     */
    public boolean isPrevStateFinal;
    public final AliceCardHandler aliceCardHandler;
    /**
     * Raw Optional, so its element type is not checked at compile time.
     */
    public final Optional alice2TrialStateInfoHolder;
    public final Optional<DialogModelTypeStore> aliceDialogModelTypeStore;
    public final Yatagan$FeedSdkComponent$ProviderImpl responsePayloadAdapter;

    public ResponseStateStateTracker(AliceCardHandler aliceCardHandler, Optional alice2TrialStateInfoHolder,
            Optional<DialogModelTypeStore> aliceDialogModelTypeStore, Yatagan$FeedSdkComponent$ProviderImpl responsePayloadAdapter) {
        this.aliceCardHandler = aliceCardHandler;
        this.alice2TrialStateInfoHolder = alice2TrialStateInfoHolder;
        this.aliceDialogModelTypeStore = aliceDialogModelTypeStore;
        this.responsePayloadAdapter = responsePayloadAdapter;
    }

}
