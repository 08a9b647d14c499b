/*
 * Releases one registration by removing a stored argument from a collection owned by a stored
 * target. classId picks which kind of target and collection, and dispose casts both fields to the
 * types that case expects. Most cases hold the target's monitor during removal. The audio case
 * also stops the source once its last input is gone, and the location case retries a
 * compare-and-set on a state flow.
 */
package com.yandex.quark.config;

import com.yandex.quark.audio.AudioInput;
import com.yandex.quark.audio.SyncingAudioSourceImpl;
import com.yandex.quark.capability.CapabilityListener;
import com.yandex.quark.capability.mapper.internal.NativeCapability;
import com.yandex.quark.contracts.internal.capability.BaseCapability;
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry;
import com.yandex.quark.location.impl.LocationProviderRegistry;
import com.yandex.quark.speechmode.internal.capability.ui.SpeechModeUiCapability;
import com.yandex.quark.utils.Disposable;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BaseConfigProvider$$ExternalSyntheticLambda0 implements Disposable {
    // Selects which owner/item pair this disposable releases.
    public final int classId;
    public final Object target;
    public final Object argument;

    /**
     * The constructor only stores its three arguments and casts nothing. A classId that does not
     * match its target therefore fails with ClassCastException only when dispose runs.
     */
    public BaseConfigProvider$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Synchronizing on the registry serializes this removal with any other code that locks the
     * same registry.
     */
    private void removeConsumer() {
        BaseConsumerRegistry registry = (BaseConsumerRegistry) this.target;
        Object consumer = this.argument;
        synchronized (registry) {
            registry.consumers.remove(consumer);
        }
    }

    @Override
    public final void dispose() {
        // A classId outside 0 to 6 matches no case, so dispose then does nothing.
        switch (this.classId) {
            case 0: {
                BaseConfigProvider provider = (BaseConfigProvider) this.target;
                String configKey = (String) this.argument;
                synchronized (provider) {
                    provider.configListeners.remove(configKey);
                }
                return;
            }
            case 1: {
                SyncingAudioSourceImpl audioSource = (SyncingAudioSourceImpl) this.target;
                AudioInput input = (AudioInput) this.argument;
                // Removal and the emptiness check run under one monitor, so the decision to stop
                // listening is made against the inputs exactly as this removal left them.
                synchronized (audioSource) {
                    audioSource.audioInputs.remove(input);
                    if (audioSource.audioInputs.isEmpty()) {
                        audioSource.stopListening();
                    }
                }
                return;
            }
            case 2: {
                NativeCapability capability = (NativeCapability) this.target;
                CapabilityListener listener = (CapabilityListener) this.argument;
                // Unlike cases 0, 1 and 3, no monitor is taken around this removal; case 6 does
                // the same.
                capability.listeners.remove(listener);
                return;
            }
            case 3: {
                BaseCapability capability = (BaseCapability) this.target;
                CapabilityListener listener = (CapabilityListener) this.argument;
                synchronized (capability) {
                    capability.listeners.remove(listener);
                }
                return;
            }
            case 4:
                this.removeConsumer();
                return;
            case 5: {
                LocationProviderRegistry registry = (LocationProviderRegistry) this.target;
                LocationProviderRegistry provider = (LocationProviderRegistry) this.argument;
                MutableStateFlow providers = registry._providers;
                Object expected;
                List list;
                // Reads the flow's current list and removes the provider from it. It then repeats
                // while compareAndSet reports that the flow no longer holds the value read at the
                // top of that pass.
                do {
                    Object value;
                    expected = value = providers.getValue();
                    list = (List) value;
                    list.remove(provider);
                } while (!providers.compareAndSet(expected, list));
                return;
            }
            case 6: {
                SpeechModeUiCapability capability = (SpeechModeUiCapability) this.target;
                CapabilityListener listener = (CapabilityListener) this.argument;
                capability.listeners.remove(listener);
                return;
            }
            // The default kind (an inner QuarkImpl disposable under the target's monitor) is created by no file: cut.
        }
    }
}
