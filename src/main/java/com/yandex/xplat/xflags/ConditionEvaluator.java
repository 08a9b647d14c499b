package com.yandex.xplat.xflags;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the named parameters that flag conditions are evaluated against. Callers read and fill
 * the map directly.
 */
public final class ConditionEvaluator {
    public final Map parameters;

    public ConditionEvaluator(Map parameters) {
        this.parameters = parameters;
    }

    /** Starts with no parameters; the number is the caller's kind code and selects nothing. */
    public ConditionEvaluator(int kind) {
        this(new HashMap());
    }
}
