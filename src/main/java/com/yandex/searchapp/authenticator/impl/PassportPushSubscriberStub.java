/*
 * Push subscriber that ignores the list it gets and answers a fixed Boolean at once, based on its
 * kind.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PassportPushSubscriberStub implements PassportPushSubscriber {
    public static final PassportPushSubscriberStub INSTANCE = new PassportPushSubscriberStub(1);
    public final int kind;

    public PassportPushSubscriberStub(int i) {
        this.kind = i;
    }

    @Override // com.yandex.auth.authenticator.library.passport.PassportPushSubscriber
    public final Object invoke(List list, Continuation continuation) {
        // Kind 0 answers FALSE and any other kind answers TRUE; the call never suspends.
        if (this.kind == 0) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
