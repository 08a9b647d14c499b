/*
 * Lists what the auth feature takes from outside: the auth facade, the passport auth facade and
 * the features component store. The Dagger provider in the internal di package reads both facades
 * from it.
 */
package com.yandex.pay.feature.auth.impl.api.dependencies;

import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.feature.auth.impl.api.AuthFeaturePassportAuthFacade;

public interface InitAuthDependencies {

    AuthFacadeImpl getAuthFacade();

    AuthFeaturePassportAuthFacade getPassportFacade();

    FeaturesComponentsStore getFeaturesComponentsStore();
}
