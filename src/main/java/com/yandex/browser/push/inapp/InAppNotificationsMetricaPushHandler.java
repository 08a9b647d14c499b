/*
 * Holds the application and a lazily supplied scheduler for metrica in-app push handling; the
 * payment kit factory passed in is not stored.
 */
package com.yandex.browser.push.inapp;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.payment.PaymentKitFactory;

public final class InAppNotificationsMetricaPushHandler {
    public final Application application;
    public final Lazy scheduler;

    public InAppNotificationsMetricaPushHandler(Application application, PaymentKitFactory paymentKitFactory, Lazy scheduler) {
        this.application = application;
        this.scheduler = scheduler;
    }
}
