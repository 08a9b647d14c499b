/*
 * Provider that builds a new FlexNtpFragmentImpl on every get call, never reusing one.
 */
package com.yandex.searchapp.flexntp;

import javax.inject.Provider;

public final class FlexNtpFragmentFactoryImpl implements Provider {
    @Override // javax.inject.Provider
    public Object get() {
        return new FlexNtpFragmentImpl();
    }
}
