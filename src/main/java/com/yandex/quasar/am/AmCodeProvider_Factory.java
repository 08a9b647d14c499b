package com.yandex.quasar.am;

import android.content.Context;

import com.yandex.iot.quasar.domain.IotQuasarAppDelegate;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.quasar.wifi.QuasarWifiManager;

import dagger.internal.Factory;

/**
 * Builds a fresh value on every get(). classId 0 gives an AmCodeProvider from the app delegate and
 * the event reporter; classId 1 gives a QuasarWifiManager from the context in the second slot.
 */
public final class AmCodeProvider_Factory implements Factory {
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final int classId;

    public AmCodeProvider_Factory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int classId) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.classId = classId;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new AmCodeProvider((IotQuasarAppDelegate) this.firstProvider.get(), (EventReporter) this.secondProvider.get());
            default:
                return new QuasarWifiManager((Context) this.secondProvider.get());
        }
    }
}
