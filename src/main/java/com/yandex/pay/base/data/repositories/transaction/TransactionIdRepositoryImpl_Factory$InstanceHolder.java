/*
 * Keeps one shared HashEncoder_Factory instance, built once when this class is initialized.
 */
package com.yandex.pay.base.data.repositories.transaction;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class TransactionIdRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(24);
}
