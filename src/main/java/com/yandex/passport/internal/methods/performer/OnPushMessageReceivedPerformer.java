/*
 * Handles a received push message by passing the cast method and this performer, whose only state
 * is a NotificationHelper, to BlockingCatching.runBlockingCatching and returning its value.
 */
package com.yandex.passport.internal.methods.performer;

import com.vk.push.core.base.DelayedAction$runWithDelay$1$1;
import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$OnPushMessageReceived;
import com.yandex.passport.internal.push.NotificationHelper;

public final class OnPushMessageReceivedPerformer implements MethodPerformer {

    public final NotificationHelper notificationHelper;

    public OnPushMessageReceivedPerformer(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        Method$OnPushMessageReceived onPushMessageReceived = ((Method$OnPushMessageReceived) method);
        // This is the non-Flat runBlockingCatching, unlike the other wrapped performers here.
        return BlockingCatching.runBlockingCatching(
                new DelayedAction$runWithDelay$1$1(this, onPushMessageReceived, null, 5)
        );
    }
}
