/*
 * Holds the state that decides when an ad is shown inside a skill dialog. Its enable flag and item
 * threshold are read once from the experiment config at construction. HistoryListener mutates
 * isAlreadyShown and currentSkillAdController as history events arrive, and shouldShowAd counts
 * filtered dialog cache items against the threshold.
 */
package com.yandex.alice.ui.ads;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.AliceHost;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.storage.DialogCache;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.LinesSequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.flow.FlowKt__DelayKt$$ExternalSyntheticLambda0;

public final class SkillAdDispatcher {
    public final AliceHistoryStorageAliceV2Impl historyStorage;
    /**
     * Read as a long and cast to int, so values outside the int range are truncated.
     */
    public final int incomingAssistantItemsToShowAd;
    public final boolean isEnabled;
    /**
     * Hidden and reset to null by HistoryListener when a time item is added.
     */
    public SkillAdController currentSkillAdController;
    public final SkillAdDialogInfoListener dialogInfoUpdatesListener;
    public final AliceHost dialogIdProvider;
    public final DialogInfoProvider dialogInfoProvider;
    /**
     * Written by HistoryListener and cleared whenever a time item is added.
     */
    public boolean isAlreadyShown;
    public boolean isRegistered;
    public final DialogCache dialogCache;
    public final Yatagan$FeedSdkComponent$ProviderImpl controller;

    public SkillAdDispatcher(Yatagan$FeedSdkComponent$ProviderImpl controller, AliceHistoryStorageAliceV2Impl historyStorage, DialogCache dialogCache, AliceHost dialogIdProvider, DialogInfoProvider dialogInfoProvider, ExperimentConfig flagsProvider) {
        this.controller = controller;
        this.historyStorage = historyStorage;
        this.dialogCache = dialogCache;
        this.dialogIdProvider = dialogIdProvider;
        this.dialogInfoProvider = dialogInfoProvider;
        // Read once; later changes to the flag do not affect an existing instance.
        this.isEnabled = flagsProvider.getBooleanValue(AliceFlags.ADS_IN_SKILLS_ENABLED);
        this.incomingAssistantItemsToShowAd = (int) flagsProvider.getLongValue(AliceFlags.ADS_IN_SKILLS_INCOMING_ASSISTANT_ITEMS_TO_SHOW);
        // The listener gets a reference to this dispatcher before the constructor finishes.
        this.dialogInfoUpdatesListener = new SkillAdDialogInfoListener(this);
    }

    public final boolean shouldShowAd() {
        ArrayList items = this.dialogCache.getItems();
        LinesSequence sequence = new LinesSequence(items, 5);
        Object found = null;
        // Finds the first time item in the cache, or null if none exists.
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((DialogItem) next).isTimeItem()) {
                found = next;
                break;
            }
        }
        DialogItem timeItem = (DialogItem) found;
        // True when enough items pass both filters: with a threshold of 2 and three passing items
        // it returns true, and a threshold of 0 or less always returns true because a count is
        // never negative.
        return SequencesKt.count(SequencesKt.filter(SequencesKt.filter(sequence, new FlowKt__DelayKt$$ExternalSyntheticLambda0(timeItem != null ? timeItem.getTime() : -1L, 3)), new AdViewController$$ExternalSyntheticLambda0(8))) >= this.incomingAssistantItemsToShowAd;
    }
}
