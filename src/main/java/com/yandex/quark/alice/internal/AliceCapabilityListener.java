/*
 * Listener contract that extends AliceListener with two callbacks: one for single capability
 * events and one for each new capability state.
 */
package com.yandex.quark.alice.internal;

import com.yandex.quark.alice.AliceListener;

import ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability;
import ru.yandex.alice.protos.endpoint.events.platform.utils.TCapabilityEvent;

public interface AliceCapabilityListener extends AliceListener {

    void onAliceCapabilityEvent(TCapabilityEvent capabilityEvent);

    void onAliceCapabilityStateChanged(TAliceCapability aliceCapabilityState);
}
