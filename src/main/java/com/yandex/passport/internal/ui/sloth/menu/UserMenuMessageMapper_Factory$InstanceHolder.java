/*
 * Holds one shared HashEncoder_Factory, created when the class is initialized.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class UserMenuMessageMapper_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(3);
}
