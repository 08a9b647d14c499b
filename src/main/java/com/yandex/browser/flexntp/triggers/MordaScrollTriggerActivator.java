/*
 * Shared state for scroll triggers: the document engine source, the dispatcher that fires
 * triggers, the condition evaluator, and each active trigger's scroll listener.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import java.util.HashMap;

public final class MordaScrollTriggerActivator {
    public final Yatagan$FeedSdkComponent feedSdkComponent;
    public final MordaTriggerDispatcher mordaTriggerDispatcher;
    public final MordaTriggerConditionEvaluator conditionEvaluator;
    /**
     * Keyed by trigger, so finding and removing a listener depends on the trigger's equals and
     * hashCode.
     */
    public final HashMap triggerToListenerMap;

    public MordaScrollTriggerActivator(Yatagan$FeedSdkComponent feedSdkComponent, MordaTriggerDispatcher mordaTriggerDispatcher, MordaTriggerConditionEvaluator conditionEvaluator) {
        this.feedSdkComponent = feedSdkComponent;
        this.mordaTriggerDispatcher = mordaTriggerDispatcher;
        this.conditionEvaluator = conditionEvaluator;
        this.triggerToListenerMap = new HashMap<>();
    }
}
