/*
 * Holds the provider of the div Evaluator; MordaTriggerConditionEvaluator calls get on it for each
 * div expression condition.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class MordaTriggerDivConditionHandler {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl flexNtpEvaluator;

    public MordaTriggerDivConditionHandler(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider) {
        this.flexNtpEvaluator = provider;
    }
}
