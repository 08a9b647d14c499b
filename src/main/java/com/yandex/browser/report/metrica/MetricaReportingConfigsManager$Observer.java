package com.yandex.browser.report.metrica;

import java.util.HashSet;

/**
 * Receives each new reporting config. Event names and versions arrive as untyped HashSets, and the
 * lifetime is in days.
 */
public interface MetricaReportingConfigsManager$Observer {
        /**
         * Called when a new metrica reporting config is available.
         *
         * @param events  list of the events names allowed for reporting to metrica
         * @param versions list of the app versions allowed for reporting to metrica
         * @param expirationTimeInDays expiration time of this config in days
         */
        void newConfigAvailable(
                HashSet<String> events, HashSet<String> versions, long expirationTimeInDays);
    }
