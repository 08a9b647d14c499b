/*
 * Four captive-portal states that a CaptivePortalStateChange action carries to whatever handles
 * it.
 */
package com.yandex.iot.connectivity.state;

public enum CaptivePortalState {

    CAPTIVE_PORTAL, NO_INTERNET, NO_CAPTIVE_PORTAL, UNKNOWN
}
