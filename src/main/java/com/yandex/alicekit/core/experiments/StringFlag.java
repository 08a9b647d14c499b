package com.yandex.alicekit.core.experiments;

/**
 * A flag holding a String value.
 */
public class StringFlag extends ExperimentFlag<String> {
    public StringFlag(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public int getType() {
        return TYPE_STRING;
    }
}
