/*
 * Holds one shared HashEncoder_Factory instance, created once when this class initializes.
 */
package com.yandex.pay.base.data.repositories.settings;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class UserSettingsRepositoryImpl_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(23);
}
