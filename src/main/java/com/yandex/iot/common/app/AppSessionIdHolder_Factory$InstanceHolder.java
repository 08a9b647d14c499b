/*
 * Holds one shared AppSessionIdHolder_Factory, created when the JVM first initializes this holder
 * class.
 */
package com.yandex.iot.common.app;

public abstract class AppSessionIdHolder_Factory$InstanceHolder {

    public static final AppSessionIdHolder_Factory INSTANCE = new AppSessionIdHolder_Factory();
}
