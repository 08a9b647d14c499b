/*
 * Holds four shared BoltTypeHolder_Factory instances, each created once during class
 * initialization with its own integer argument. The field suffixes do not follow the argument
 * order, so pick a field by its name rather than by its position.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class LuhnValidator_Factory$InstanceHolder {
    public static final BoltTypeHolder_Factory INSTANCE$1 = new BoltTypeHolder_Factory(6);
    public static final BoltTypeHolder_Factory INSTANCE$2 = new BoltTypeHolder_Factory(7);
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(8);
    public static final BoltTypeHolder_Factory INSTANCE$3 = new BoltTypeHolder_Factory(9);
}
