package com.yandex.browser.flexntp.triggers;


import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.div.evaluable.Evaluable;
import com.yandex.div.evaluable.Evaluator;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.Collection;
import java.util.Set;

import kotlin.Result;
import kotlin.Result$Failure;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Evaluates a condition tree to a boolean, recursing through nested all and any conditions.
 */
public final class MordaTriggerConditionEvaluator {
    public final Yatagan$PilotServiceComponent$ProviderImpl mordaTriggerRepeatedConditionHandler;
    public final Yatagan$FeedSdkComponent$DoubleCheck mordaTriggerDivConditionHandler;

    public MordaTriggerConditionEvaluator(Yatagan$PilotServiceComponent$ProviderImpl provider, Yatagan$FeedSdkComponent$DoubleCheck doubleCheck) {
        this.mordaTriggerRepeatedConditionHandler = provider;
        this.mordaTriggerDivConditionHandler = doubleCheck;
    }

    public final boolean evaluate(MordaTriggerCondition mordaTriggerCondition) {
        if (mordaTriggerCondition instanceof MordaTriggerCondition$AllCondition) {
            Iterable conditions = (Iterable) ((MordaTriggerCondition$AllCondition) mordaTriggerCondition).conditions;
            // An empty all-condition is true.
            if (conditions instanceof Collection && ((Collection) conditions).isEmpty()) {
                return true;
            }
            for (Object item : conditions) {
                // Stops at the first false child. Later children are not evaluated.
                if (!this.evaluate((MordaTriggerCondition) item)) return false;
            }
            return true;
        }
        if (mordaTriggerCondition instanceof MordaTriggerCondition$AnyCondition) {
            Iterable conditions = (Iterable) ((MordaTriggerCondition$AnyCondition) mordaTriggerCondition).conditions;
            // An empty any-condition is false.
            if (conditions instanceof Collection && ((Collection) conditions).isEmpty()) {
                return false;
            }
            for (Object item : conditions) {
                // Stops at the first true child.
                if (this.evaluate((MordaTriggerCondition) item)) return true;
            }
            return false;
        }
        if (mordaTriggerCondition instanceof MordaTriggerCondition$RepeatedCondition) {
            MordaTriggerRepeatedConditionHandler handler = (MordaTriggerRepeatedConditionHandler) this.mordaTriggerRepeatedConditionHandler.get();
            MordaTriggerCondition$RepeatedCondition repeatedCondition = (MordaTriggerCondition$RepeatedCondition) mordaTriggerCondition;
            Integer count = (Integer) handler.activeConditions.get(repeatedCondition);
            // A repeated condition with no recorded count is false.
            if (count == null) {
                return false;
            }
            // Allowed only while the execution count is below the required count.
            return repeatedCondition.requiredCount > count.intValue();
        }
        if (mordaTriggerCondition instanceof MordaTriggerCondition$DivExpressionCondition) {
            // The handler and the evaluator are fetched from their providers on every evaluation.
            MordaTriggerDivConditionHandler handler = (MordaTriggerDivConditionHandler) this.mordaTriggerDivConditionHandler.get();
            MordaTriggerCondition$DivExpressionCondition divCondition = (MordaTriggerCondition$DivExpressionCondition) mordaTriggerCondition;
            Evaluator evaluator = (Evaluator) handler.flexNtpEvaluator.get();
            String expression = divCondition.expression;
            Object result;
            try {
                Set functionsWithVariableName = Evaluable.functionsWithVariableName;
                // The expression is prepared on every call. A non-Boolean result fails the cast
                // and is caught below.
                result = (Boolean) evaluator.eval(Evaluable.prepare(expression));
                result.getClass();
            } catch (Throwable e) {
                result = new Result$Failure(e);
            }
            // A failed or null evaluation counts as false.
            return (Boolean) (Result.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result);
        }
        // Unknown condition types reach this call and then evaluate to false.
        bl0$$ExternalSyntheticLambda0.m();
        return false;
    }
}
