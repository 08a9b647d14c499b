/*
 * Reacts to a new push token by queuing an update-token subscription job through the push
 * scheduler, then returns Unit at once without waiting for that job.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.PushPlatform;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$OnNewPushToken;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.push.SubscriptionEnqueueData$UpdateTokenSubscription;

import kotlin.Unit;

public final class OnNewPushTokenPerformer implements MethodPerformer {

    public final PushSubscriptionScheduler pushSubscriptionScheduler;

    public OnNewPushTokenPerformer(PushSubscriptionScheduler pushSubscriptionScheduler) {
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // The cast and both argument reads happen before any check, so a wrong Method subtype or a
        // wrongly typed argument value throws rather than returning a failure.
        Method$OnNewPushToken onNewPushToken = ((Method$OnNewPushToken) method);
        PushPlatform pushPlatform = (PushPlatform) onNewPushToken.pushPlatformArgument.value;
        String newToken = (String) onNewPushToken.newTokenArgument.value;

        // Token updates are only scheduled when some push token provider is configured
        if (!pushSubscriptionScheduler.properties.pushTokenProviders.isEmpty()) {
            // The job data takes the scheduler's own context along with the platform and token,
            // and the scheduler also picks the enqueue type.
            pushSubscriptionScheduler.subscriptionEnqueuePerformer.scheduleWork(
                    pushSubscriptionScheduler.getEnqueueType(),
                    new SubscriptionEnqueueData$UpdateTokenSubscription(pushSubscriptionScheduler.context, pushPlatform, newToken)
            );
        }

        // Unit comes back whether or not work was queued, so a caller cannot tell a skipped update
        // from a scheduled one.
        return Unit.INSTANCE;
    }
}
