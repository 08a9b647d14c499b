/*
 * Wraps one DelegateHolder, assigned once at construction, in the final provider field.
 */
package ru.rustore.sdk.pushclient.handler;

import ru.rustore.sdk.pushclient.app.DelegateHolder;

public final class ProviderHolder {
    public final DelegateHolder provider;

    public ProviderHolder(DelegateHolder delegateHolder) {
        this.provider = delegateHolder;
    }
}
