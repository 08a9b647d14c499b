/*
 * Holds two shared HashEncoder_Factory instances, created once at class load and differing only in
 * constructor argument.
 */
package com.yandex.pay.base.data.repositories.user;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class UserDetailsRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE$1 = new HashEncoder_Factory(25);
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(26);
}
