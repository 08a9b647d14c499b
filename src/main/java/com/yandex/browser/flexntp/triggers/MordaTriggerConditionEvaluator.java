/*
 * Decides whether a trigger condition currently holds. All-groups need every child to be true and
 * Any-groups need at least one, both checked recursively. Repeated conditions are compared against
 * the counts kept by the repeated-condition handler, and div expressions are run through that
 * handler's evaluator. Each handler is fetched lazily, only when a condition of its kind is
 * reached. A repeated condition that was never activated reads as false, so activation must come
 * before evaluation.
 */
package com.yandex.browser.flexntp.triggers;


import com.yandex.yatagan.Lazy;
import com.yandex.div.evaluable.Evaluable;
import com.yandex.div.evaluable.Evaluator;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import java.util.Collection;
import java.util.Set;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MordaTriggerConditionEvaluator {
    public final Lazy mordaTriggerRepeatedConditionHandler;
    public final DoubleCheckProvider mordaTriggerDivConditionHandler;

    public MordaTriggerConditionEvaluator(Lazy provider, DoubleCheckProvider doubleCheck) {
        this.mordaTriggerRepeatedConditionHandler = provider;
        this.mordaTriggerDivConditionHandler = doubleCheck;
    }

    public final boolean evaluate(MordaTriggerCondition mordaTriggerCondition) {
        if (mordaTriggerCondition instanceof MordaTriggerCondition.AllCondition) {
            Iterable conditions = (Iterable) ((MordaTriggerCondition.AllCondition) mordaTriggerCondition).getConditions();
            // An empty All-group is vacuously true; this check only shortcuts Collection inputs,
            // and the loop would give the same answer.
            if (conditions instanceof Collection && ((Collection) conditions).isEmpty()) {
                return true;
            }
            for (Object item : conditions) {
                // Stops at the first false child, so later children, including div expressions,
                // are not evaluated.
                if (!this.evaluate((MordaTriggerCondition) item)) return false;
            }
            return true;
        }
        if (mordaTriggerCondition instanceof MordaTriggerCondition.AnyCondition) {
            Iterable conditions = (Iterable) ((MordaTriggerCondition.AnyCondition) mordaTriggerCondition).getConditions();
            // An empty Any-group has no true child, so it is false.
            if (conditions instanceof Collection && ((Collection) conditions).isEmpty()) {
                return false;
            }
            for (Object item : conditions) {
                // Stops at the first true child.
                if (this.evaluate((MordaTriggerCondition) item)) return true;
            }
            return false;
        }
        if (mordaTriggerCondition instanceof MordaTriggerCondition.RepeatedCondition) {
            MordaTriggerRepeatedConditionHandler handler = (MordaTriggerRepeatedConditionHandler) this.mordaTriggerRepeatedConditionHandler.get();
            MordaTriggerCondition.RepeatedCondition repeatedCondition = (MordaTriggerCondition.RepeatedCondition) mordaTriggerCondition;
            // The count is null when the condition was never activated. For example, with a
            // required count of 3, a count of 2 passes and a count of 3 fails.
            Integer count = (Integer) handler.activeConditions.get(repeatedCondition);
            if (count == null) {
                return false;
            }
            // Allowed only while the execution count is below the required count.
            return repeatedCondition.getRequiredCount() > count.intValue();
        }
        if (mordaTriggerCondition instanceof MordaTriggerCondition.DivExpressionCondition) {
            MordaTriggerDivConditionHandler handler = (MordaTriggerDivConditionHandler) this.mordaTriggerDivConditionHandler.get();
            MordaTriggerCondition.DivExpressionCondition divCondition = (MordaTriggerCondition.DivExpressionCondition) mordaTriggerCondition;
            Evaluator evaluator = (Evaluator) handler.flexNtpEvaluator.get();
            String expression = divCondition.getExpression();
            Boolean result;
            // Any failure while parsing, evaluating or casting the result to Boolean becomes null
            // instead of propagating.
            try {
                result = (Boolean) evaluator.eval(Evaluable.prepare(expression));
            } catch (Throwable e) {
                result = null;
            }
            // Both null and FALSE make the condition fail.
            return Boolean.TRUE.equals(result);
        }
        // Unknown condition types throw NoWhenBranchMatchedException.
        bl0$$ExternalSyntheticLambda0.m();
        return false;
    }
}
