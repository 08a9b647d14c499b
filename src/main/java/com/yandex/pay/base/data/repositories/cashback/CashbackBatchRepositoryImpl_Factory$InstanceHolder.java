/*
 * Holds one shared HashEncoder_Factory instance, created once when this class is initialized.
 */
package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class CashbackBatchRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(18);
}
