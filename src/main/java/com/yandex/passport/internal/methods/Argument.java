/*
 * Base for a named method argument that exposes its value and can write itself into a Bundle.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public abstract class Argument {
    public final String name;

    public Argument(String name) {
        this.name = name;
    }

    public abstract Object getValue();

    public abstract void putToBundle(Bundle bundle);
}
