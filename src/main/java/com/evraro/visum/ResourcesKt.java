/*
 * Holds two static TypedValue instances shared by every user of this class.
 */
package com.evraro.visum;

import android.util.TypedValue;

public abstract class ResourcesKt {
    private static final TypedValue inoutTypedValue = new TypedValue();
    private static final TypedValue tempInoutTypedValue = new TypedValue();
}
