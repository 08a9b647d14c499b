/*
 * Wraps a named string as an Argument that returns the string as its value and writes it into a
 * Bundle under its name.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public final class StringArgument extends Argument {

    public final String value;

    public StringArgument(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void putToBundle(Bundle bundle) {
        // A null value is stored as a null entry under the name.
        bundle.putString(this.name, value);
    }

}
