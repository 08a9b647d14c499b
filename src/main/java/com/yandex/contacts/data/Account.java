/*
 * Immutable account record; note the constructor takes displayName before uid, unlike the field
 * order.
 */
package com.yandex.contacts.data;

/**
 * Аккаунт.
 */
public final class Account {

    public final int environment;
    public final long uid;
    public final String displayName;

    public Account(int environment, String displayName, long uid) {
        this.environment = environment;
        this.uid = uid;
        this.displayName = displayName;
    }
}
