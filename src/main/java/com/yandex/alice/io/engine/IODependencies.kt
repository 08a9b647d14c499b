/*
 * Bundles the services the IO engine needs and offers two setup steps. init hooks an
 * IOCapabilityListener onto the Alice capability so that its states flow into stateHolder.
 * configure sends the device features, experiments, uuid and localization through the composite
 * command processor, and, depending on flags, the spotter model and the streaming-response init.
 * configure is a suspend function that awaits each perform in turn, so the commands reach the
 * processor in the order written.
 */
package com.yandex.alice.io.engine

import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alicekit.core.IdentityProvider
import com.yandex.alice.AliceCommonFlags
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.SpotterConfig
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.DeviceStateCommand
import com.yandex.alice.io.sdk.`LocalizationCommand$SetLocalization`
import com.yandex.alice.io.sdk.SpotterCommand
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.io.AliceCapability

internal class IODependencies(
    val identityProvider: IdentityProvider,
    val spotterConfig: SpotterConfig,
    val aliceCapability: AliceCapability,
    val stateHolder: IOStateHolder,
    val aliceRequestParamsProvider: AliceRequestParamsProvider,
    val experimentConfig: ExperimentConfig,
    val compositeCommandProcessor: CompositeCommandProcessor
) {
    /** Registers the listener that carries the Alice capability's states into stateHolder. */
    fun init() {
        aliceCapability.addListener(IOCapabilityListener(this))
    }

    suspend fun configure() {
        compositeCommandProcessor.perform(DeviceStateCommand.SetSupportedFeatures(aliceRequestParamsProvider.supportedFeatures))
        compositeCommandProcessor.perform(DeviceStateCommand.SetUnsupportedFeatures(aliceRequestParamsProvider.unsupportedFeatures))

        // The experiments flag holds a comma-separated string, so a value like "a,b" is sent as
        // the two entries a and b.
        compositeCommandProcessor.perform(
            DeviceStateCommand.SetExperiments(experimentConfig.getStringValue(AliceCommonFlags.VINS_EXPERIMENTS).split(','))
        )

        compositeCommandProcessor.perform(AliceCommand.SetUuid(identityProvider.uuid))

        compositeCommandProcessor.perform(`LocalizationCommand$SetLocalization`(getLocalizationModel(aliceRequestParamsProvider)))
        // The spotter model is set here only while the QUARK_SPOTTER flag is off; likewise, the
        // streaming-response init below is skipped when QUARKENSTEIN_UNIFIED_INIT is on.
        if (!experimentConfig.getBooleanValue(AliceQuarkFlags.QUARK_SPOTTER)) {
            compositeCommandProcessor.perform(SpotterCommand.SetActiveModel(CompatibilityUtilsKt.asIOModel(spotterConfig.activeSpotterModel)))
        }
        if (!experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN_UNIFIED_INIT)) {
            compositeCommandProcessor.perform(AliceCommand.InitStreamingResponse)
        }
    }
}
