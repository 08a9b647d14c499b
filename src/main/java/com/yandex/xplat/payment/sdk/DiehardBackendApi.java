/*
 * Bundles the network service and the event reporter; DiehardBackendApiCallable reaches
 * networkService through this object to send requests.
 */
package com.yandex.xplat.payment.sdk;

import ru.rustore.sdk.pushclient.delivery.l;

public final class DiehardBackendApi {
    public final l networkService;
    public final ExtendedEventReporter eventReporter;

    public DiehardBackendApi(l networkService, ExtendedEventReporter eventReporter) {
        this.networkService = networkService;
        this.eventReporter = eventReporter;
    }
}
