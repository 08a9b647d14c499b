/*
 * Exposes a Double variable's value as a float Property named "value", so float-based property
 * animators can drive it. get narrows the stored Double to float, and set widens the float back
 * and logs each write. getValue must return a Double, or the cast throws ClassCastException.
 */
package com.yandex.div.core.animation;

import android.util.Log;
import android.util.Property;

import com.yandex.div.data.Variable;

public final class NumberValueProperty extends Property<Variable.DoubleVariable, Float> {
    public static final NumberValueProperty INSTANCE = new NumberValueProperty(float.class, "value");

    public NumberValueProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public Float get(Variable.DoubleVariable doubleVariable) {
        return Float.valueOf((float) ((Double) doubleVariable.getValue()).doubleValue());
    }

    @Override // android.util.Property
    public void set(Variable.DoubleVariable doubleVariable, Float value) {
        float floatValue = value.floatValue();
        Log.i("NumberValueProperty", "set variable value: " + floatValue);
        doubleVariable.set((double) floatValue);
    }
}
