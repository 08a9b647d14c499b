/*
 * Holds six collaborators: request metadata and parameter providers, experiment settings, the app
 * config and a device identity source. They are exposed as public final fields, and the class
 * defines no behaviour of its own.
 */
package com.yandex.alice;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.alice2.Alice2Experiments;

public final class DefaultAliceOkHttpConfigProvider {

    public final AliceRequestMetadataProvider aliceRequestMetadataProvider;
    public final Alice2Experiments alice2Experiments;
    public final AppConfig$DefaultAppConfig appConfig;
    public final zza deviceIdentityProvider;
    public final AliceRequestParamsProvider aliceRequestParamsProvider;
    public final ExperimentConfig experimentConfig;

    public DefaultAliceOkHttpConfigProvider(
        AliceRequestMetadataProvider aliceRequestMetadataProvider,
        Alice2Experiments alice2Experiments,
        AppConfig$DefaultAppConfig appConfig,
        zza deviceIdentityProvider,
        AliceRequestParamsProvider aliceRequestParamsProvider,
        ExperimentConfig experimentConfig) {

        super();

        // Each argument is stored as given, with no null checks, so the fields are fixed for the
        // object's lifetime and may be null if a caller passed null.
        this.aliceRequestMetadataProvider = aliceRequestMetadataProvider;
        this.alice2Experiments = alice2Experiments;
        this.appConfig = appConfig;
        this.deviceIdentityProvider = deviceIdentityProvider;
        this.aliceRequestParamsProvider = aliceRequestParamsProvider;
        this.experimentConfig = experimentConfig;
    }

}
