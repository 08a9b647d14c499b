/*
 * Holds one shared factory instance, EnvironmentConverter_Factory built with the argument 20,
 * created once when this holder class is initialized.
 */
package com.yandex.pay.token.data.repositories.tokenresult;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class TokenResultRepositoryImpl_Factory$InstanceHolder {

    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(20);
}
