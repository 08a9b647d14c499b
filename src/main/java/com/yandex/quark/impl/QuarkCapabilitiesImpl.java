/*
 * Holds the Alice implementation and the authenticator as two final references, each set once in
 * the constructor.
 */
package com.yandex.quark.impl;

import com.yandex.quark.alice.impl.AliceImpl;
import com.yandex.quark.auth.Authenticator;

public final class QuarkCapabilitiesImpl {

    public final AliceImpl alice;
    public final Authenticator authenticator;

    public QuarkCapabilitiesImpl(AliceImpl alice, Authenticator authenticator) {
        this.alice = alice;
        this.authenticator = authenticator;
    }
}
