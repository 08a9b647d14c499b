/*
 * Keeps a single shared HashEncoder_Factory instance, created once at class initialization.
 */
package com.yandex.pay.base.data.repositories.order;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class RequiredFieldsRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(22);
}
