/*
 * Keeps the telephony manager passed in at construction and does nothing else with it.
 */
package ru.yandex.searchplugin.startup;

import android.telephony.TelephonyManager;

public final class LocationProviderImpl$$ExternalSyntheticLambda0 {
    public final TelephonyManager telephonyManager;

    public LocationProviderImpl$$ExternalSyntheticLambda0(final TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }
}
