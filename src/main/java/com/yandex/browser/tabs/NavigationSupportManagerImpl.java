/*
 * Keeps the navigation state used for back handling out of the chat list, as Kotlin state flows
 * that other code can observe. prepareToNavigateFromTabManager starts a hop from the chat list to
 * a tab: it raises the activation flag, sets the back-stack depth to 0 and stores the redirection
 * variant. decrementChatListBackStackDepth then counts back steps down without going below 0.
 * popScreenOpenedFrom ends the hop by returning the stored variant, clearing it and setting the
 * depth back to -1. Each write is a compareAndSet retry loop, so two concurrent updates cannot
 * overwrite each other half-way.
 */
package com.yandex.browser.tabs;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.yandex.yazeka.chatlist.api.domain.backhandling.BackHandlingScreenRedirectionVariant;

import kotlinx.coroutines.flow.FlowKt;

public final class NavigationSupportManagerImpl {
    /**
     * Starts at -1, is set to 0 by prepareToNavigateFromTabManager and is put back to -1 by
     * popScreenOpenedFrom.
     */
    public final MutableStateFlow<Integer> chatListBackStackDepth;
    public final MutableStateFlow<Boolean> isNextTabActivationFromChatList;
    public final MutableStateFlow<Boolean> isScreenPretendToBeClosed;
    /**
     * Left untyped, so readers cast its value to BackHandlingScreenRedirectionVariant; it is null
     * until prepareToNavigateFromTabManager stores a variant and again after popScreenOpenedFrom.
     */
    public final MutableStateFlow screenOpenedFromFlow = StateFlowKt.MutableStateFlow(null);

    public NavigationSupportManagerImpl() {
        Boolean bool = Boolean.FALSE;
        this.isScreenPretendToBeClosed = StateFlowKt.MutableStateFlow(bool);
        this.isNextTabActivationFromChatList = StateFlowKt.MutableStateFlow(bool);
        this.chatListBackStackDepth = StateFlowKt.MutableStateFlow(-1);
    }

    /**
     * Math.max clamps the result at 0: a depth of 2 becomes 1 and 0 stays 0, and the initial -1
     * becomes 0, not -2.
     */
    public final void decrementChatListBackStackDepth() {
        MutableStateFlow stateFlowImpl = this.chatListBackStackDepth;
        while (true) {
            Object value = stateFlowImpl.getValue();
            // If another writer changed the depth between the read and this write, compareAndSet
            // fails and the loop reads the new value and tries again.
            if (stateFlowImpl.compareAndSet(value, Integer.valueOf(Math.max(((Number) value).intValue() - 1, 0)))) {
                return;
            }
        }
    }

    /**
     * Returns the variant read before the slot is cleared, so the result is null when nothing was
     * prepared since the last pop.
     */
    public final BackHandlingScreenRedirectionVariant popScreenOpenedFrom() {
        MutableStateFlow stateFlowImpl = this.screenOpenedFromFlow;
        BackHandlingScreenRedirectionVariant value = (BackHandlingScreenRedirectionVariant) stateFlowImpl.getValue();
        Object current;
        do {
            current = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(current, null));
        // After the pop the depth returns to -1, the same value a new instance starts with.
        MutableStateFlow stateFlowImpl2 = this.chatListBackStackDepth;
        while (true) {
            Object value2 = stateFlowImpl2.getValue();
            ((Number) value2).intValue();
            if (stateFlowImpl2.compareAndSet(value2, -1)) {
                return value;
            }
        }
    }

    /**
     * Writes the activation flag first, then the depth, then the variant, each in its own retry
     * loop.
     */
    public final void prepareToNavigateFromTabManager(BackHandlingScreenRedirectionVariant backHandlingScreenRedirectionVariant) {
        MutableStateFlow stateFlowImpl = this.isNextTabActivationFromChatList;
        while (true) {
            Object value = stateFlowImpl.getValue();
            ((Boolean) value).getClass();
            if (stateFlowImpl.compareAndSet(value, Boolean.TRUE)) {
                break;
            }
        }
        MutableStateFlow stateFlowImpl2 = this.chatListBackStackDepth;
        while (true) {
            Object value2 = stateFlowImpl2.getValue();
            ((Number) value2).intValue();
            if (stateFlowImpl2.compareAndSet(value2, 0)) {
                break;
            }
        }
        MutableStateFlow stateFlowImpl3 = this.screenOpenedFromFlow;
        while (true) {
            Object value3 = stateFlowImpl3.getValue();
            BackHandlingScreenRedirectionVariant backHandlingScreenRedirectionVariant2 = (BackHandlingScreenRedirectionVariant) value3;
            if (stateFlowImpl3.compareAndSet(value3, backHandlingScreenRedirectionVariant)) {
                return;
            }
        }
    }

    public final void setScreenPretendToBeClosed(boolean z) {
        MutableStateFlow stateFlowImpl = this.isScreenPretendToBeClosed;
        while (true) {
            Object value = stateFlowImpl.getValue();
            ((Boolean) value).getClass();
            if (stateFlowImpl.compareAndSet(value, Boolean.valueOf(z))) {
                return;
            }
        }
    }
}
