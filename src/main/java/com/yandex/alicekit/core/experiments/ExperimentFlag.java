package com.yandex.alicekit.core.experiments;

/**
 * An experiment flag: the key its value is stored under, the value used when none is set, and
 * the kind of value it holds.
 */
public abstract class ExperimentFlag<T> {
    public static final int TYPE_LONG = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_ENUM = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_FLOAT = 5;

    public final String mKey;
    public final T mDefaultValue;

    protected ExperimentFlag(String key, T defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public String getKey() {
        return mKey;
    }

    /** One of the TYPE_ constants. */
    public abstract int getType();

    @Override
    public String toString() {
        return mKey;
    }
}
