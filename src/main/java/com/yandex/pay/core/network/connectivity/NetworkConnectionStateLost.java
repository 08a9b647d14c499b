/*
 * Provides three distinct shared stateless instances that compare by identity only;
 * ConnectionProviderImpl starts its state flow with INSTANCE_2.
 */
package com.yandex.pay.core.network.connectivity;

public final class NetworkConnectionStateLost {

    public static final NetworkConnectionStateLost INSTANCE_1 = new NetworkConnectionStateLost();

    public static final NetworkConnectionStateLost INSTANCE_2 = new NetworkConnectionStateLost();

    public static final NetworkConnectionStateLost INSTANCE = new NetworkConnectionStateLost();
}
