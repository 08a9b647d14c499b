/*
 * Fires a trigger: it rechecks the trigger's condition, sends the action to the document engine,
 * then has every registered dispatch observer update execution counts for that condition. A false
 * condition stops everything, so neither the action nor any count changes.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

public final class MordaTriggerDispatcher {
    public final Yatagan$FeedSdkComponent feedSdkComponent;
    public final MordaTriggerConditionEvaluator mordaTriggerConditionEvaluator;
    public final MordaTriggerDispatchObservable mordaTriggerDispatchObservable;

    public MordaTriggerDispatcher(Yatagan$FeedSdkComponent feedSdkComponent, MordaTriggerConditionEvaluator mordaTriggerConditionEvaluator, MordaTriggerDispatchObservable mordaTriggerDispatchObservable) {
        this.feedSdkComponent = feedSdkComponent;
        this.mordaTriggerConditionEvaluator = mordaTriggerConditionEvaluator;
        this.mordaTriggerDispatchObservable = mordaTriggerDispatchObservable;
    }

    public final void dispatch(MordaTrigger mordaTrigger) {
        MordaTriggerCondition mordaTriggerCondition;
        // A null condition means the trigger is unconditional; this repeats the scroll listener's
        // check, so a condition that turned false in between still blocks the dispatch.
        if ((mordaTriggerCondition = mordaTrigger.getCondition()) != null && !this.mordaTriggerConditionEvaluator.evaluate(mordaTriggerCondition)) {
            return;
        }
        this.feedSdkComponent.cacheDocumentEngine().dispatchAction(mordaTrigger.getAction());
        for (MordaTriggerDispatchObserver observer : (Iterable<MordaTriggerDispatchObserver>) this.mordaTriggerDispatchObservable.observerDelegate.observers) {
            MordaTriggerRepeatedConditionHandler handler = observer.handler;
            // A trigger without a condition has nothing to count, so every observer is skipped.
            if ((mordaTriggerCondition = mordaTrigger.getCondition()) == null) continue;
            handler.updateExecutionCount(mordaTriggerCondition);
        }
    }
}
