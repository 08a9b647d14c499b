/*
 * Holds one shared BoltTypeHolder_Factory built with 24 when this class is first initialized.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory$InstanceHolder {

    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(24);
}
