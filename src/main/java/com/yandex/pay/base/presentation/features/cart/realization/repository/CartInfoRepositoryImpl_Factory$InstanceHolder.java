/*
 * Holds one shared BoltTypeHolder_Factory in a static field, created with the argument 10 once,
 * when this class is first initialized.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class CartInfoRepositoryImpl_Factory$InstanceHolder {
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(10);
}
