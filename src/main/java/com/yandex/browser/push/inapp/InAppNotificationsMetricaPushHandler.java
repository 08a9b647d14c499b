/*
 * Holds the Application and a provider taken from the application component, both fixed at
 * construction in public final fields that callers read directly.
 */
package com.yandex.browser.push.inapp;

import android.app.Application;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.payment.PaymentKitFactory;

public final class InAppNotificationsMetricaPushHandler {
    public final Application application;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl scheduler;

    public InAppNotificationsMetricaPushHandler(Application application, PaymentKitFactory paymentKitFactory, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl scheduler) {
        this.application = application;
        this.scheduler = scheduler;
    }
}
