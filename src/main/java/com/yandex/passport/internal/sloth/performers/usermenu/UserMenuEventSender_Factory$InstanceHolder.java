/*
 * Keeps one shared UserMenuEventSender_Factory, created once when the JVM first initializes this
 * class.
 */
package com.yandex.passport.internal.sloth.performers.usermenu;

public abstract class UserMenuEventSender_Factory$InstanceHolder {
    public static final UserMenuEventSender_Factory INSTANCE;

    static {
        INSTANCE = new UserMenuEventSender_Factory();
    }
}
