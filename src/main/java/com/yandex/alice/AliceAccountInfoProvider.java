/*
 * Abstract base for account info providers that gives each instance its own observer list at
 * construction.
 */
package com.yandex.alice;

import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.alicekit.core.base.ObserverList;

public abstract class AliceAccountInfoProvider implements AccountInfoProvider {
    public final ObserverList observers;

    public AliceAccountInfoProvider(int i) {
        // Both branches create a fresh list, so the argument does not change the result and any
        // int is accepted.
        switch (i) {
            case 1:
                this.observers = new ObserverList();
                return;
            default:
                this.observers = new ObserverList();
                return;
        }
    }
}
