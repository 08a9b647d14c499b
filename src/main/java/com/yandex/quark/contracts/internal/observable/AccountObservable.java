package com.yandex.quark.contracts.internal.observable;

/**
 * Adds nothing to Observable; it only names the account variant.
 */
public interface AccountObservable extends Observable {
}
