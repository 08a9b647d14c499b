/*
 * Ties trigger lifetimes to the new-tab view's attachment. On attach, a single document tracker is
 * registered with the feed SDK's cache document engine. On detach, that same tracker is
 * unregistered and then every trigger in activeTriggers is deactivated together with its condition
 * activation. Both maps are keyed by MordaTrigger and are emptied only through
 * deactivateAllTriggers.
 */
package com.yandex.browser.flexntp.triggers;

import android.view.ViewGroup;

import com.yandex.browser.flexntp.FlexNtpDocumentLoader;
import com.yandex.browser.flexntp.FlexNtpViewAttachListener;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class MordaTriggersController implements FlexNtpViewAttachListener {
    public final Yatagan$FeedSdkComponent feedSdkComponent;

    public final DoubleCheckProvider mordaTriggerConditionActivator;

    public final DoubleCheckProvider mordaScrollTriggerActivator;

    public final DoubleCheckProvider mordaScrollOffsetTriggerActivator;

    /**
     * Maps each MordaTrigger to its TriggerActivation; its key set drives deactivateAllTriggers.
     */
    public final HashMap activeTriggers;

    /**
     * Maps a MordaTrigger to its ConditionActivation, using the same keys as activeTriggers so
     * both entries can be removed together.
     */
    public final HashMap activeTriggerConditions;

    public final FlexNtpDocumentLoader.DocumentTrackerImpl documentTracker;

    public MordaTriggersController(
            Yatagan$FeedSdkComponent feedSdkComponent,
            DoubleCheckProvider mordaTriggerConditionActivator,
            DoubleCheckProvider mordaScrollTriggerActivator,
            DoubleCheckProvider mordaScrollOffsetTriggerActivator
    ) {
        this.feedSdkComponent = feedSdkComponent;
        this.mordaTriggerConditionActivator = mordaTriggerConditionActivator;
        this.mordaScrollTriggerActivator = mordaScrollTriggerActivator;
        this.mordaScrollOffsetTriggerActivator = mordaScrollOffsetTriggerActivator;
        this.activeTriggers = new HashMap();
        this.activeTriggerConditions = new HashMap();
        // The tracker is built once, so the instance removed on detach is the same one added on
        // attach.
        this.documentTracker = new FlexNtpDocumentLoader.DocumentTrackerImpl(this, 3);
    }

    /**
     * Only keys present in activeTriggers are visited, so a condition whose trigger has no entry
     * there stays in activeTriggerConditions. On empty maps this does nothing.
     */
    public final void deactivateAllTriggers() {
        // Iterate over a copy of the keys, since entries are removed while looping
        Iterator iterator = CollectionsKt.toList((Iterable) this.activeTriggers.keySet()).iterator();
        while (iterator.hasNext()) {
            MordaTrigger next = (MordaTrigger) iterator.next();
            TriggerActivation activation = (TriggerActivation) this.activeTriggers.remove(next);
            if (activation != null) {
                activation.deactivate();
            }

            // A trigger may have no condition entry, in which case remove returns null and nothing
            // is deactivated.
            ConditionActivation conditionActivation = (ConditionActivation) this.activeTriggerConditions.remove(next);
            if (conditionActivation != null) {
                conditionActivation.deactivate();
            }
        }
    }

    @Override
    public final void onAttachToContainer(ViewGroup container) {
        this.feedSdkComponent.cacheDocumentEngine().addDocumentTracker(this.documentTracker);
    }

    @Override
    public final void onDetachFromContainer() {
        this.feedSdkComponent.cacheDocumentEngine().removeDocumentTracker(this.documentTracker);
        // The tracker is unregistered before triggers are torn down.
        deactivateAllTriggers();
    }
}
