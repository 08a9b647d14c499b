/*
 * Tracks the NTP scroll position and asks the document engine to scroll back to the initial
 * position. position starts as INITIAL, and isInInitialPosition compares against it.
 * scrollToInitialPosition takes MordaActionsSharedData from the shared data manager, picks a named
 * action for the animated or instant case, and dispatches it to the feed SDK's cached document
 * engine. Two observer lists are created for scroll position and initial position observers.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.flexntp.FlexNtpSharedDataManager;
import com.yandex.browser.flexntp.data.MordaActionsSharedData;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import flex.core.model.Action;
import flex.core.model.SharedData;

import kotlin.jvm.internal.Reflection;

import org.chromium.base.ObserverList;

public final class SearchappFlexNtpScrollPositionController {
    public final Yatagan$FeedSdkComponent feedSdkComponent;
    public final FlexNtpSharedDataManager sharedDataManager;
    /**
     * Public and mutable; this class itself only sets it to INITIAL in the constructor.
     */
    public SearchappScrollPosition position;
    public final com.yandex.alicekit.core.base.ObserverList scrollPositionObserverList;
    public final ObserverList initialPositionObserverList;

    public SearchappFlexNtpScrollPositionController(
            Yatagan$FeedSdkComponent feedSdkComponent,
            FlexNtpSharedDataManager sharedDataManager
    ) {
        this.initialPositionObserverList = new ObserverList();
        this.feedSdkComponent = feedSdkComponent;
        this.sharedDataManager = sharedDataManager;

        this.scrollPositionObserverList = new com.yandex.alicekit.core.base.ObserverList();
        this.position = SearchappScrollPosition.INITIAL;
    }

    public final boolean isInInitialPosition() {
        return position == SearchappScrollPosition.INITIAL;
    }

    /**
     * Returns false only when shared data is absent. It returns true even when no action is found
     * and nothing is dispatched.
     */
    public final boolean scrollToInitialPosition(boolean z) {
        SharedData sharedData = this.sharedDataManager.sharedData;
        if (sharedData == null) {
            return false;
        }

        MordaActionsSharedData mordaActionsSharedData =
                (MordaActionsSharedData) sharedData.take(Reflection.getOrCreateKotlinClass(MordaActionsSharedData.class));
        // The bender actions are fallbacks for documents without the initial position actions.
        Action action = null;
        // With z false, scrollToInitialPosition is tried before scrollToBender. With z true, the
        // same pair is tried with the Animated suffix.
        if (!z) {
            if (mordaActionsSharedData != null) {
                action = mordaActionsSharedData.getAction("scrollToInitialPosition");
                if (action == null) {
                    action = mordaActionsSharedData.getAction("scrollToBender");
                }
            }
        } else {
            if (mordaActionsSharedData != null) {
                action = mordaActionsSharedData.getAction(
                        "scrollToInitialPositionAnimated");
                if (action == null) {
                    action = mordaActionsSharedData.getAction("scrollToBenderAnimated");
                }
            }
        }
        if (action != null) {
            // The action goes to the engine that cacheDocumentEngine returns at call time, not to
            // one held by this class.
            this.feedSdkComponent.cacheDocumentEngine().dispatchAction(action);
        }
        return true;
    }
}
