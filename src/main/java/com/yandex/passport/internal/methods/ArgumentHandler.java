/*
 * Ties one Bundle key to a value: getKey names the entry, parse reads it and serialize writes it.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public interface ArgumentHandler {
    public String getKey();

    public Object parse(Bundle bundle);

    public void serialize(Bundle bundle, Object value);
}
