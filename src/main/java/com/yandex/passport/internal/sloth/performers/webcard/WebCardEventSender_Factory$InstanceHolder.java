/*
 * Keeps one shared WebCardEventSender_Factory, created once when the JVM first initializes this
 * class.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

public abstract class WebCardEventSender_Factory$InstanceHolder {
    public static final WebCardEventSender_Factory INSTANCE;

    static {
        INSTANCE = new WebCardEventSender_Factory();
    }
}
