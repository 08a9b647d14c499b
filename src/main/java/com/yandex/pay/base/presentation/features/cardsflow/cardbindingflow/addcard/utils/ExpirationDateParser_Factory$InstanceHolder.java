/*
 * Holds three shared BoltTypeHolder_Factory instances. Each is built once, when the class is first
 * initialized, with its own integer argument, so callers reuse them instead of allocating new
 * ones.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class ExpirationDateParser_Factory$InstanceHolder {
    public static final BoltTypeHolder_Factory INSTANCE$1 = new BoltTypeHolder_Factory(3);
    public static final BoltTypeHolder_Factory INSTANCE$2 = new BoltTypeHolder_Factory(4);
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(5);
}
