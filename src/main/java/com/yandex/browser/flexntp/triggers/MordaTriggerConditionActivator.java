/*
 * Turns a trigger condition tree into an activation object. Combined conditions are activated
 * child by child, and the resulting activations are bundled into one. Repeated conditions are
 * registered with a lazily obtained handler at a count of zero, and the handler's dispatch
 * observer is attached. Div-expression conditions need no setup and return the shared empty
 * activation.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.browser.flexntp.FlexNtpViewAttachListener;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MordaTriggerConditionActivator
implements FlexNtpViewAttachListener {
    public final Lazy mordaTriggerRepeatedConditionHandler;

    public MordaTriggerConditionActivator(Lazy provider) {
        this.mordaTriggerRepeatedConditionHandler = provider;
    }

    public final ConditionActivation activate(MordaTriggerCondition condition) {
        if (condition instanceof MordaTriggerCondition.CombinedCondition) {
            Iterable conditions = (Iterable) ((MordaTriggerCondition.CombinedCondition) condition).getConditions();
            // The list is sized from the collection's size, or to 10 when the conditions are not a
            // Collection.
            ArrayList activations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(conditions, 10));
            for (Object item : conditions) {
                // Recursion lets nested combined conditions produce nested bundles of activations.
                activations.add(this.activate((MordaTriggerCondition) item));
            }
            return new MordaTriggerConditionActivator$$ExternalSyntheticLambda0(activations);
        }
        if (condition instanceof MordaTriggerCondition.RepeatedCondition) {
            // The handler is created only once a repeated condition is actually activated.
            MordaTriggerRepeatedConditionHandler handler = (MordaTriggerRepeatedConditionHandler) this.mordaTriggerRepeatedConditionHandler.get();
            MordaTriggerCondition.RepeatedCondition repeatedCondition = (MordaTriggerCondition.RepeatedCondition) condition;
            // This resets the count to 0 even if the condition was already registered. The
            // evaluator treats an unregistered condition as false, so this entry is what makes it
            // able to pass.
            handler.activeConditions.put(repeatedCondition, 0);
            handler.mordaTriggerDispatchObservable.observerDelegate.addObserver(handler.mordaTriggerDispatchObserver);
            return new RepeatedConditionActivation(handler, repeatedCondition);
        }
        if (condition instanceof MordaTriggerCondition.DivExpressionCondition) return TriggerActivation$Companion.EMPTY;
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }
}
