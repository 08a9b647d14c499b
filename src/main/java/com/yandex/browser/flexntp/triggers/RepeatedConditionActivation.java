/*
 * Undoes the registration of one repeated condition with the shared handler. deactivate drops the
 * condition's execution count from the handler's identity map. When that leaves the map empty, it
 * removes the handler's dispatch observer from the observable, so no further dispatches reach the
 * handler.
 */
package com.yandex.browser.flexntp.triggers;

import java.util.IdentityHashMap;

public final class RepeatedConditionActivation implements ConditionActivation {
    public final MordaTriggerRepeatedConditionHandler handler;
    public final MordaTriggerCondition.RepeatedCondition condition;

    public RepeatedConditionActivation(
            MordaTriggerRepeatedConditionHandler handler,
            MordaTriggerCondition.RepeatedCondition condition
    ) {
        this.handler = handler;
        this.condition = condition;
    }

    @Override
    public void deactivate()
    {
        MordaTriggerRepeatedConditionHandler handler = this.handler;
        IdentityHashMap activeConditions = handler.activeConditions;

        // The lookup is by identity, so only this exact condition object is removed and its count
        // is discarded. Removing an absent condition changes nothing but still reaches the empty
        // check.
        activeConditions.remove(this.condition);

        // Stop observing dispatches once no repeated condition is active
        if (activeConditions.isEmpty()) {
            MordaTriggerDispatchObservable mordaTriggerDispatchObservable = handler.mordaTriggerDispatchObservable;
            MordaTriggerDispatchObserver mordaTriggerDispatchObserver = handler.mordaTriggerDispatchObserver;
            mordaTriggerDispatchObservable.observerDelegate.removeObserver(mordaTriggerDispatchObserver);
        }
    }
}
