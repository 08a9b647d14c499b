/*
 * Reload action with no fields, offered as five prebuilt instances.
 */
package com.yandex.iot.connectivity.state;

public final class ConnectivityAction$NetworkReload implements ConnectivityAction {
    /**
     * equals is inherited from Object, so each of these five objects equals only itself, while an
     * instanceof check treats them all alike.
     */
    public static final ConnectivityAction$NetworkReload INSTANCE$1 = new ConnectivityAction$NetworkReload();
    public static final ConnectivityAction$NetworkReload INSTANCE$2 = new ConnectivityAction$NetworkReload();
    public static final ConnectivityAction$NetworkReload INSTANCE$3 = new ConnectivityAction$NetworkReload();
    public static final ConnectivityAction$NetworkReload INSTANCE$4 = new ConnectivityAction$NetworkReload();
    public static final ConnectivityAction$NetworkReload INSTANCE = new ConnectivityAction$NetworkReload();
}
