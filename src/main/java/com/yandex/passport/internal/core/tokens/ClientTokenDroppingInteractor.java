/*
 * Invalidates an account's client token on the device. The token row is deleted by uid, push
 * subscriptions for that uid are disallowed, an invalidation of existing subscriptions is
 * scheduled, and an INVALIDATE analytics event carrying the uid is posted.
 */
package com.yandex.passport.internal.core.tokens;

import androidx.collection.ArrayMap;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent$Core;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;

public final class ClientTokenDroppingInteractor {
    public final DatabaseHelper databaseHelper;
    public final EventReporter eventReporter;
    public final PushSubscriber pushSubscriber;
    public final PushSubscriptionScheduler pushSubscriptionScheduler;

    public ClientTokenDroppingInteractor(DatabaseHelper databaseHelper, EventReporter eventReporter,
            PushSubscriber pushSubscriber, PushSubscriptionScheduler pushSubscriptionScheduler) {
        this.databaseHelper = databaseHelper;
        this.eventReporter = eventReporter;
        this.pushSubscriber = pushSubscriber;
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
    }

    /**
     * Удаляет клиентский токен аккаунта, отключает для него push-подписки и отправляет событие инвалидации.
     */
    public final void dropClientToken(ModernAccount account) {
        Uid uid = account.uid;
        // The deletion is keyed by uid alone, not by any client identifier.
        databaseHelper.tokensDao.dropClientToken(uid);
        pushSubscriber.allowSubscriptions(uid, false);
        // The invalidation is only scheduled here, so it runs later and not inside this call.
        pushSubscriptionScheduler.scheduleInvalidateSubscriptions(uid);
        EventReporter eventReporter = this.eventReporter;
        ArrayMap map = new ArrayMap();
        // The uid is sent as the string form of its value, for example 123 becomes "123".
        map.put("uid", String.valueOf(uid.getValue()));
        // The event is posted last, so it is sent only if the database and push steps above did
        // not throw.
        eventReporter.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent$Core.INVALIDATE, map);
    }
}
