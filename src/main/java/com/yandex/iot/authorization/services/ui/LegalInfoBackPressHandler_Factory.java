/*
 * A Dagger factory whose get builds a new handler on each call, with no dependencies passed in.
 */
package com.yandex.iot.authorization.services.ui;

import dagger.internal.Factory;

public final class LegalInfoBackPressHandler_Factory implements Factory {

    @Override
    public final Object get() {
        return new LegalInfoBackPressHandler();
    }
}
