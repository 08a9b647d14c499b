/*
 * Reacts to dialog history events on behalf of a SkillAdDispatcher, reading and writing its public
 * fields directly. Adding a time item resets the ad state: any current ad controller is hidden and
 * dropped, and isAlreadyShown is cleared. Adding any other item while no ad is marked shown asks
 * the dialog info provider to call back the dispatcher's onDialogInfoReady. A bulk change
 * recomputes isAlreadyShown from the dialog cache. Load errors, single-item changes and removals
 * are ignored.
 */
package com.yandex.alice.ui.ads;

import com.yandex.alice.model.DialogItem;
import com.yandex.alice.storage.AliceHistoryStorage$Listener;
import com.yandex.alice.storage.DialogPage;
import com.yandex.browser.base.utils.Functions$wrap$1;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.LinesSequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.flow.FlowKt__DelayKt$$ExternalSyntheticLambda0;

public final class SkillAdDispatcher$HistoryListener implements AliceHistoryStorage$Listener {
    public final SkillAdDispatcher skillAdDispatcher;

    public SkillAdDispatcher$HistoryListener(SkillAdDispatcher dispatcher) {
        this.skillAdDispatcher = dispatcher;
    }

    /**
     * Load errors leave the ad state untouched.
     */
    @Override
    public final void onErrorLoad(Throwable th, DialogPage dialogPage) {
    }

    @Override
    public final void onItemAdded(DialogItem dialogItem) {
        // A time item clears the shown flag so a later item can trigger an ad again.
        if (dialogItem.isTimeItem()) {
            this.skillAdDispatcher.isAlreadyShown = false;
            SkillAdController currentSkillAdController = this.skillAdDispatcher.currentSkillAdController;
            if (currentSkillAdController != null) {
                currentSkillAdController.hide();
            }
            // Cleared even when no controller existed, so the dispatcher never keeps a hidden
            // controller.
            this.skillAdDispatcher.currentSkillAdController = null;
        } else if (!this.skillAdDispatcher.isAlreadyShown) {
            SkillAdDispatcher skillAdDispatcher = this.skillAdDispatcher;
            // The callback names the dispatcher's onDialogInfoReady method by its signature
            // string; the provider decides when it runs.
            skillAdDispatcher.dialogInfoProvider.doWithInfo(new Functions$wrap$1(1, skillAdDispatcher, SkillAdDispatcher.class, "onDialogInfoReady", "onDialogInfoReady(Lcom/yandex/alice/model/AliceDialogInfo;)V", 0, 13));
        }
    }

    @Override
    public final void onItemChanged(int i, DialogItem dialogItem) {
    }

    @Override
    public final void onItemRemoved(DialogItem dialogItem) {
    }

    @Override
    public final void onItemsChanged(ArrayList arrayList) {
        // Only recomputed while false, so once true it stays true until a time item is added.
        if (!this.skillAdDispatcher.isAlreadyShown) {
            ArrayList items = this.skillAdDispatcher.dialogCache.getItems();
            LinesSequence sequence = new LinesSequence(items, 5);
            Object found = null;
            // Finds the first time item in the cache, leaving found null when there is none.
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
            // The first time item's time, or -1 when there is none, feeds the first filter; the
            // flag becomes true if at least one item passes both filters, unlike shouldShowAd,
            // which compares against a configured threshold.
            this.skillAdDispatcher.isAlreadyShown = SequencesKt.count(SequencesKt.filter(SequencesKt.filter(sequence, new FlowKt__DelayKt$$ExternalSyntheticLambda0(timeItem != null ? timeItem.getTime() : -1L, 4)), new AdViewController$$ExternalSyntheticLambda0(9))) > 0;
        }
    }
}
