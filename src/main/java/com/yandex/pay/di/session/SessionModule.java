package com.yandex.pay.di.session;

import com.yandex.pay.core.network.metrica.Metrica;

/** Provisions of the payment session component. */
public final class SessionModule {
    private SessionModule() {}

    /** The reporter that sends the remote config sync events through the session's metrica. */
    public static SyncConfigReporter provideSyncConfigReporter(Metrica metrica) {
        return new SyncConfigReporter(metrica, 0);
    }
}
