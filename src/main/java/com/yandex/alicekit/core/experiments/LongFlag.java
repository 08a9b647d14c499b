package com.yandex.alicekit.core.experiments;

/**
 * A flag holding a long value.
 */
public class LongFlag extends ExperimentFlag<Long> {
    public LongFlag(String key, long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public int getType() {
        return TYPE_LONG;
    }
}
