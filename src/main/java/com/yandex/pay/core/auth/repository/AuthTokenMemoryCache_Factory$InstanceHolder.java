/*
 * Holds one shared BoltTypeHolder_Factory built with argument 23, created when this class first
 * initializes.
 */
package com.yandex.pay.core.auth.repository;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class AuthTokenMemoryCache_Factory$InstanceHolder {

    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(23);
}
