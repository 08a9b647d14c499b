/*
 * Decides whether an authorization request should become a system notification, then builds and
 * posts it. The flow has two steps. getNotificationAuth runs a fixed sequence of filters and asks
 * the constructor for a notification model. displayNotification, called with that model and the
 * same request, builds the channel, optional group and Android notification, then registers and
 * presents them through NotificationsPresenter. Every rejection logs NotificationRejected with its
 * own reason string and ends as null or false, so callers never see an exception from these
 * checks. doNotShowNotificationForUid is shared mutable state that suppresses requests for one uid
 * until it is cleared.
 */
package com.yandex.auth.authenticator.library.notifications

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.PicturesEnabled
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Uid

@KeyScoped
class NotificationsManager(
    private val notificationsPresenter: NotificationsPresenter,
    private val requestNotificationConstructor: AuthorizationRequestNotificationConstructor,
    private val notificationBuilder: NotificationBuilder,
    private val notificationPictureBuilder: NotificationPictureBuilder,
    private val channelBuilder: NotificationChannelBuilder,
    private val groupBuilder: NotificationGroupBuilder,
    private val metrica: IMetricaReporter,
    @PicturesEnabled
    private val picturesEnabled: Boolean,
) {
    /**
     * Volatile so a value set on one thread is seen by getNotificationAuth running on another.
     * Null disables this filter. Any other uid makes every later request for that uid fail with
     * "filtered by uid".
     */
    @Volatile
    var doNotShowNotificationForUid: Uid? = null

    /**
     * Checks run in order and stop at the first failure, so only that reason is logged. For
     * example, a silent request for the filtered uid logs "silent" and nothing else.
     */
    suspend fun getNotificationAuth(request: AuthorizationRequest): Notification.Authorization? {
        if (request.isSilent) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "silent"
                )
            )
            return null
        }

        if (doNotShowNotificationForUid == request.uid) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "filtered by uid"
                )
            )
            return null
        }

        if (!notificationsPresenter.isSupported()) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "notifications not supported"
                )
            )
            return null
        }

        // picturesEnabled is fixed at injection time, so when it is false every request stops here
        // and the constructor is never called.
        if (!picturesEnabled) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "pictures disabled"
                )
            )
            return null
        }

        // A null from the constructor is not passed through silently: it is logged first, and then
        // null is returned.
        return requestNotificationConstructor.getNotificationAuthorization(request) ?: run {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "notification wasn't built"
                )
            )
            null
        }
    }

    /**
     * Returns true only when the notification was actually posted. Steps run in the order build,
     * register group, register channel, present, and the first failing step logs its reason and
     * returns false.
     */
    fun displayNotification(
        notification: Notification.Authorization,
        request: AuthorizationRequest,
    ): Boolean {
        // The channel and group are built before the notification, but a null channel is only
        // reported after the notification build succeeds. No group is built when the channel has
        // no group.
        val channel = channelBuilder(notification.channel)
        val group = notification.channel.group?.let { channelGroup ->
            groupBuilder(channelGroup)
        }
        // The picture variant is tried first, and the plain builder is used only when it returns
        // null.
        val androidNotification = notificationPictureBuilder(notification)
            ?: notificationBuilder(notification)

        if (androidNotification == null) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "android notification wasn't built"
                )
            )
            return false
        }

        // The group is registered before the channel. This step is skipped entirely when the
        // channel has no group.
        if (group != null && !notificationsPresenter.registerGroup(group)) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "group wasn't registered"
                )
            )
            return false
        }

        // A channel the builder could not create is logged with the same reason as a failed
        // registration.
        if (channel == null || !notificationsPresenter.registerChannel(channel)) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "channel wasn't registered"
                )
            )
            return false
        }

        // present checks support again, so a permission revoked after getNotificationAuth is
        // caught here.
        if (!notificationsPresenter.present(notification.id, androidNotification)) {
            metrica.log(
                MetricaEvents.NotificationRejected(
                    request.uid,
                    request.trackId,
                    request.pictures,
                    reason = "notification wasn't presented"
                )
            )
            return false
        }

        return true
    }

    /**
     * The Boolean returned by cancel is ignored, so the cancellation event is logged whether or
     * not the cancel call succeeded.
     */
    fun cancelNotification(uid: Uid) {
        notificationsPresenter.cancel(uid.toNotificationId())
        metrica.log(MetricaEvents.NotificationCancelled(uid))
    }
}
