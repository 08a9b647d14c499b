/*
 * Holds two shared HashEncoder_Factory instances, each created once at class initialization with a
 * different integer argument.
 */
package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class ContactsRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE$1 = new HashEncoder_Factory(19);
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(20);
}
