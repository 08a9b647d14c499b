/*
 * Groups the speech-mode feature's parts and takes its dependencies through setters called after
 * construction. The shared ProxyLogger starts with a default logger until setLogger swaps it, and
 * the UI capability holds that same instance. setMetrica passes the real Metrica to the
 * BufferingMetrica field, and setDialogTriggerHandler hands its handler to the
 * AliceInteractionController.
 */
package com.yandex.quark.speechmode.internal;

import com.yandex.quark.analytics.BufferingMetrica;
import com.yandex.quark.analytics.Metrica;
import com.yandex.quark.analytics.MetricaConsumer;
import com.yandex.quark.capability.CapabilityRegistryConsumer;
import com.yandex.quark.capability.DefaultCapabilityRegistry;
import com.yandex.quark.contracts.QuarkFeature;
import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler;
import com.yandex.quark.contracts.internal.dialog.DialogTriggerHandlerConsumer;
import com.yandex.quark.dependencies.LoggerConsumer;
import com.yandex.quark.logger.DefaultLogger;
import com.yandex.quark.logger.Logger;
import com.yandex.quark.logger.ProxyLogger;
import com.yandex.quark.speechmode.internal.audio.ProxyAudioSource;
import com.yandex.quark.speechmode.internal.audio.SpeechModeAudioSetter;
import com.yandex.quark.speechmode.internal.capability.ui.SpeechModeUiCapability;

public final class SpeechModeFeatureImpl implements LoggerConsumer, CapabilityRegistryConsumer, MetricaConsumer, DialogTriggerHandlerConsumer, QuarkFeature {

    public final ProxyLogger logger = new ProxyLogger();

    // Default logger until a real one is supplied through setLogger
    {
        // Instance initializers run in textual order, so this runs after logger is created and
        // before speechModeUiCapability receives it.
        logger.actualLogger = new DefaultLogger(1);
    }

    public final BufferingMetrica metrica = new BufferingMetrica();
    public final SpeechModeAudioSetter audioUsageTypeSetter = new SpeechModeAudioSetter(22, false);
    public final SpeechModeAudioSetter audioConfigurationSetter = new SpeechModeAudioSetter(20, false);
    public final SpeechModeAudioSetter audioCharacteristicsProvider = new SpeechModeAudioSetter(21, false);
    public final ProxyAudioSource audioSource = new ProxyAudioSource();

    public final AliceInteractionController aliceInteractionController = new AliceInteractionController();
    /**
     * The toggles receive this object while it is still being built; every field above is already
     * set by then.
     */
    public final SpeechModeUiCapability speechModeUiCapability = new SpeechModeUiCapability(new SpeechModeToggles(this), logger);

    /**
     * The registry argument is ignored, and no reference to it is kept.
     */
    @Override
    public final void setCapabilityRegistry(DefaultCapabilityRegistry registry) {
        // do nothing
    }

    @Override
    public final void setDialogTriggerHandler(AliceDialogTriggerHandler handler) {
        // Each call replaces the previously stored handler.
        aliceInteractionController.dialogTriggerHandler = handler;
    }

    @Override
    public final void setLogger(Logger logger) {
        this.logger.actualLogger = logger;
    }

    @Override
    public final void setMetrica(Metrica metrica) {
        this.metrica.initialize(metrica);
    }

}
