package com.yandex.alicekit.core.experiments;

/**
 * A flag holding a float value.
 */
public class FloatFlag extends ExperimentFlag<Float> {
    public FloatFlag(String key, float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public int getType() {
        return TYPE_FLOAT;
    }
}
