/*
 * Holds one shared HashEncoder_Factory instance, built once when this class is initialized.
 */
package com.yandex.pay.base.data.repositories.operations;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class OperationsRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(21);
}
