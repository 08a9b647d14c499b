package com.yandex.browser.alicekit;

/**
 * Base for Morda location providers that can also be told to refresh their cached location on
 * demand.
 */
public abstract class MordaExtendedLocationProvider implements MordaGeoLocationProvider {
    public abstract void forceUpdateLastKnowLocation();
}
