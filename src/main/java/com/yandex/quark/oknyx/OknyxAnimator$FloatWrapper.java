/*
 * Mutable Number around one float, mValue, that evaluators overwrite and return on each frame
 * instead of boxing a new value; the int and long views truncate toward zero.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimator$FloatWrapper extends Number {

    public float mValue;
    public final int variant;

    public OknyxAnimator$FloatWrapper(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final int intValue() {
        return (int) mValue;
    }

    @Override
    public final long longValue() {
        return (long) mValue;
    }

    @Override
    public final float floatValue() {
        return mValue;
    }

    @Override
    public final double doubleValue() {
        return mValue;
    }
}
