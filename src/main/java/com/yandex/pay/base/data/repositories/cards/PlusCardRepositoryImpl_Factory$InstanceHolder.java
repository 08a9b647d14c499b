/*
 * Holds five shared HashEncoder_Factory instances, each created once at class initialization with
 * a different integer argument; the abstract class declares nothing else.
 */
package com.yandex.pay.base.data.repositories.cards;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class PlusCardRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE$1 = new HashEncoder_Factory(13);
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(14);
    public static final HashEncoder_Factory INSTANCE$2 = new HashEncoder_Factory(15);
    public static final HashEncoder_Factory INSTANCE$3 = new HashEncoder_Factory(16);
    public static final HashEncoder_Factory INSTANCE$4 = new HashEncoder_Factory(17);
}
