/*
 * Exposes a Flow of auth events and a method that starts authentication.
 */
package com.yandex.pay.feature.auth.impl.api;

import kotlinx.coroutines.flow.Flow;

public interface AuthFeaturePassportAuthFacade {
    Flow getAuthEvents();

    void startAuth();
}
