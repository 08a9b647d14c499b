/*
 * Exposes a speech-mode UI capability with a fixed id, one state object built at construction and
 * a directive handler. The state wrapper and the handler share one JSON converter. Listener
 * registration and state reads are synchronized on the instance, and each newly added listener is
 * sent the current state at once.
 */
package com.yandex.quark.speechmode.internal.capability.ui;

import com.yandex.quark.capability.Capability;
import com.yandex.quark.capability.CapabilityListener;
import com.yandex.quark.capability.Data;
import com.yandex.quark.capability.DirectiveHandler;
import com.yandex.quark.capability.RegisterCapabilityListenerError;
import com.yandex.quark.config.BaseConfigProvider$$ExternalSyntheticLambda0;
import com.yandex.quark.logger.ProxyLogger;
import com.yandex.quark.platform.utils.data.AnyCapabilityPlatformData;
import com.yandex.quark.platform.utils.json.MoshiJsonConverter;
import com.yandex.quark.utils.Result;
import com.yandex.quark.speechmode.internal.SpeechModeToggles;

import java.util.LinkedHashSet;

import kotlin.collections.MapsKt;

import ru.yandex.alice.protos.endpoint.capabilities.quark.speechmode.TSpeechModeUiCapability;
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability;

public final class SpeechModeUiCapability implements Capability {

    public final String id;
    public final AnyCapabilityPlatformData currentState;
    public final SpeechModeUiDirectiveHandler directiveHandler;
    /**
     * Insertion-ordered set; add returns false for a listener already present, which is how
     * duplicates are rejected.
     */
    public final LinkedHashSet<CapabilityListener> listeners = new LinkedHashSet<>();

    public SpeechModeUiCapability(SpeechModeToggles toggles, ProxyLogger logger) {
        // This single converter is passed to both the state wrapper and the directive handler.
        MoshiJsonConverter converter = new MoshiJsonConverter(MapsKt.emptyMap(), true);
        this.id = "SpeechModeUiCapability";
        // The state is a default TState with two null fields and an empty ByteString. The field is
        // final, so getCurrentState returns this same object every time.
        TSpeechModeUiCapability capability = new TSpeechModeUiCapability(null, null,
                new TSpeechModeUiCapability.TState(), okio.ByteString.EMPTY);
        this.currentState = new AnyCapabilityPlatformData(
                TCapability.ECapabilityType.SpeechModeUiCapabilityType, capability,
                converter
        );
        this.directiveHandler = new SpeechModeUiDirectiveHandler(converter, logger, toggles);
    }

    @Override
    public final synchronized Data getCurrentState() {
        return this.currentState;
    }

    @Override
    public final DirectiveHandler getDirectiveHandler() {
        return this.directiveHandler;
    }

    @Override
    public final String getId_BChDJ4A() {
        return this.id;
    }

    @Override
    public final synchronized Result registerListener(CapabilityListener listener) {
        Result result;
        // A duplicate gets a Failure with no callback.
        if (this.listeners.add(listener)) {
            // A new listener receives the current state right away
            listener.onStateChanged(getCurrentState());
            // The Success value wraps an object built from this capability and the listener.
            result = new Result.Success(new BaseConfigProvider$$ExternalSyntheticLambda0(6, this, listener));
        } else {
            result = new Result.Failure(new RegisterCapabilityListenerError());
        }
        return result;
    }
}
