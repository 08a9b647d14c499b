/*
 * Holds one shared static HashEncoder_Factory, created once at class initialization with argument
 * 4.
 */
package com.yandex.passport.internal.ui.sloth.menu.host;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class UserMenuHostCommandProvider_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(4);
}
