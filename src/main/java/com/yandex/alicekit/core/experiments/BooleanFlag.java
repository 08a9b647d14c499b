package com.yandex.alicekit.core.experiments;

/**
 * A flag holding a boolean value.
 */
public class BooleanFlag extends ExperimentFlag<Boolean> {
    public BooleanFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public int getType() {
        return TYPE_BOOLEAN;
    }
}
