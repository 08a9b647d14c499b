/*
 * Holds one NotificationData built around an empty Intent, created anew with each instance.
 */
package com.yandex.browser.resumption.notifications;

import android.content.Intent;

import com.yandex.browser.payment.PaymentKitFactory;

public final class ResumptionNotificationStub {
    public final NotificationData notificationData = new NotificationData(new Intent());

    public ResumptionNotificationStub(PaymentKitFactory paymentKitFactory) {}
}
