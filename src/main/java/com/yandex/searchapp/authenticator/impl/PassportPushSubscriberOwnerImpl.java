/*
 * Chooses which fixed push subscriber stub the library gets, based on the kind passed in.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner;
import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber;

public final class PassportPushSubscriberOwnerImpl implements PassportPushSubscriberOwner {
    public final int kind;

    public PassportPushSubscriberOwnerImpl(int i) {
        this.kind = i;
    }

    @Override // com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner
    public final PassportPushSubscriber getPassportPushSubscriber() {
        // The mapping is inverted: kind 0 returns the shared INSTANCE, which has kind 1 and
        // answers TRUE, while any other kind gets a new kind-0 stub that answers FALSE.
        if (this.kind != 0) {
            return new PassportPushSubscriberStub(0);
        }
        return PassportPushSubscriberStub.INSTANCE;
    }
}
