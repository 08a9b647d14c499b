/*
 * Adapts a one-argument Kotlin function into a setter: invoking it stores the argument as the
 * integration profile of the LibraryBuildConfig given at construction, then returns Unit.
 */
package com.yandex.payment.sdk.core.di.modules;

import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.xplat.payment.sdk.IntegrationProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegrationProfileSetter implements Function1 {

    public final LibraryBuildConfig config;
    public final int variant;

    public IntegrationProfileSetter(LibraryBuildConfig libraryBuildConfig, int i) {
        this.variant = i;
        this.config = libraryBuildConfig;
    }

    /**
     * The argument is cast to IntegrationProfile, so a value of another type throws
     * ClassCastException, while null passes the cast and clears the stored profile.
     */
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LibraryBuildConfig libraryBuildConfig = this.config;
                libraryBuildConfig.integrationProfile = (IntegrationProfile) obj;
                return Unit.INSTANCE;
            default:
                LibraryBuildConfig libraryBuildConfig2 = this.config;
                libraryBuildConfig2.integrationProfile = (IntegrationProfile) obj;
                return Unit.INSTANCE;
        }
    }
}
