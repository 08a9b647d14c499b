/*
 * Receives a capability's new states and events, each as Data.
 */
package com.yandex.quark.capability

public interface CapabilityListener {

    public fun onStateChanged(newState: Data)
    public fun onEvent(event: Data)
}
