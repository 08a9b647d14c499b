/*
 * Dagger provider that reads a facade from InitAuthDependencies on each get call. The classId
 * fixed at construction selects which facade is returned.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies;

import dagger.internal.Provider;

public final class DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider implements Provider {
    public final int classId;
    public final InitAuthDependencies initAuthDependencies;

    public DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider(InitAuthDependencies dependencies, int classId) {
        this.classId = classId;
        this.initAuthDependencies = dependencies;
    }

    // classId 0 provides the auth facade, any other value the passport facade
    @Override
    public Object get() {
        // Nothing is cached, so each call asks the dependencies again. Any classId other than 0,
        // such as 1 or -5, falls to the default branch and returns the passport facade.
        switch(this.classId) {
            case 0:
                return this.initAuthDependencies.getAuthFacade();
            default:
                return this.initAuthDependencies.getPassportFacade();
        }
    }
}
