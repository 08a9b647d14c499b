/*
 * Holds one shared factory, built when this class is first used, whose selector 0 builds
 * BoltTypeHolder.
 */
package com.yandex.pay.data.metrica;

public abstract class BoltTypeHolder_Factory$InstanceHolder {
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(0);
}
