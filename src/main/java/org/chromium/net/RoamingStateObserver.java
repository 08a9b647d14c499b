package org.chromium.net;

/**
 * {@link RoamingStateObserver} an interface for change roaming status callback.
 */
public interface RoamingStateObserver {
    /**
     * Called with each new state, and also once at registration if a state is already known.
     */
    void onRoamingStateChanged(boolean isRoaming);
}
