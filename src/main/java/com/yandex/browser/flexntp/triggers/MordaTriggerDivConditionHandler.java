/*
 * Holds the lazily provided evaluator used to check div-expression conditions.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.yatagan.Lazy;

public final class MordaTriggerDivConditionHandler {
    public final Lazy flexNtpEvaluator;

    public MordaTriggerDivConditionHandler(Lazy provider) {
        this.flexNtpEvaluator = provider;
    }
}
