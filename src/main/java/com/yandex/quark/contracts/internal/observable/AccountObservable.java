package com.yandex.quark.contracts.internal.observable;

import com.yandex.quark.auth.AccountObserver;

/**
 * The account variant of Observable: its observers hear account changes and drops, and can be
 * removed again.
 */
public interface AccountObservable extends Observable<AccountObserver> {
    void removeObserver(AccountObserver o);
}
