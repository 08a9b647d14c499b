/*
 * Holds one shared ConnectivityReducer_Factory, created when this class is first initialized.
 */
package com.yandex.iot.connectivity.state;

public abstract class ConnectivityReducer_Factory$InstanceHolder {

    public static final ConnectivityReducer_Factory INSTANCE = new ConnectivityReducer_Factory();
}
