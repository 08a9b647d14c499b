/*
 * Handles push service callbacks by turning incoming messages into authorization requests and
 * showing a notification for them. A new token only tells the subscriptions observer to refresh.
 * For a message, the data is wrapped as a track payload and parsed synchronously. The rest runs in
 * the injected push scope: register the request, fetch the notification authorization, then
 * display it, logging a metric at each exit.
 */
package com.yandex.auth.authenticator.library.push

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.PushServiceScope
import com.yandex.auth.authenticator.library.notifications.NotificationsManager
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.polling.TrackPayload
import com.yandex.auth.authenticator.push.IAuthorizationRequestParser
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@KeyScoped
class PushServiceHandler(
    private val authorizationRequestParser: IAuthorizationRequestParser,
    private val pushSubscriptionsObserver: IPushSubscriptionsObserver,
    private val authorizationRequestRegistrar: IAuthorizationRequestRegistrar,
    private val notificationsManager: NotificationsManager,
    private val metrica: IMetricaReporter,
    @PushServiceScope private val scope: CoroutineScope,
) : IPushServiceHandler {

    override fun onNewToken(token: PushToken?) {
        pushSubscriptionsObserver.pushTokenUpdated()
    }

    /** Сообщение получено в приложении */
    override fun onMessageReceived(message: PushMessage): Boolean {
        // The payload is built for every message whatever its sender; only the received metric
        // depends on the sender.
        val payload = TrackPayload.from(message.data.asMessage)
        if (message.from == PASSPORT_SENDER_ID) {
            metrica.log(MetricaEvents.PushReceived(payload))
        }
        // Messages the parser cannot read as a pictures request are declined with false.
        val request = authorizationRequestParser.parse(payload, PollingType.PICTURES) ?: return false
        metrica.log(MetricaEvents.IsNotificationExpired(request.expiresAt))

        // The work after parsing is asynchronous, so the true returned below means the request was
        // accepted, not that a notification was shown.
        scope.launch {
            authorizationRequestRegistrar.register(
                request = request,
                source = IAuthorizationRequestRegistrar.Source.PUSH,
            ) ?: run {
                metrica.log(
                    MetricaEvents.NotificationLoosed(
                        uid = request.uid,
                        trackId = request.trackId,
                        pictures = request.pictures,
                        reason = "Not registered",
                    ),
                )
                return@launch
            }

            // A missing authorization is logged as missed before the launch ends.
            val authorization = notificationsManager.getNotificationAuth(request)
                .takeIf { authorization ->
                    if (authorization == null) {
                        metrica.log(MetricaEvents.NotificationMissed(payload))
                    }
                    authorization != null
                }
                ?: return@launch

            if (!notificationsManager.displayNotification(authorization, request)) {
                metrica.log(MetricaEvents.NotificationMissed(payload))
                return@launch
            }

            metrica.log(MetricaEvents.NotificationShown(payload))
        }
        return true
    }

    override fun onDeleteMessages() {
    }

    /**
     * Wraps the raw data map in the push-layer message type that the track payload factory takes.
     */
    private val Map<String, String>.asMessage: com.yandex.auth.authenticator.push.PushMessage
        get() = com.yandex.auth.authenticator.push.PushMessage(this)

    companion object {
        private const val PASSPORT_SENDER_ID = "YOUR_FCM_SENDER_ID"
    }
}
