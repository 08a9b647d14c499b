package com.yandex.browser.report.metrica;

import java.util.HashSet;

import org.chromium.base.ObserverList;

/**
 * Holds the metrica reporting config and its observers
 */
public final class MetricaReportingConfigsManager {

    public boolean _configReady;
    public ObserverList observers;

    /**
     * Allowed event names, allowed app versions and config lifetime in days.
     */
    public HashSet whitelistedEvents;
    public HashSet whitelistedVersions;
    public long expirationTimeInDays;
}
