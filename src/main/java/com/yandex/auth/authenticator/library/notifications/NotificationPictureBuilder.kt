/*
 * Builds the expanded authorization notification, which shows four pictures plus "Not me" and
 * "About device" actions. buildNotification first checks the request and a feature flag, then
 * fills a RemoteViews layout with the four bitmaps. Each picture and each action gets its own
 * pending intent, whose deep link carries a NotificationPictureData describing that choice.
 * generateUri picks the screen route, toPendingIntent wraps it through IntentBuilder, and
 * toNotificationData maps a slot index to the request's picture id. Success and thrown failures
 * are reported to metrica.
 */
package com.yandex.auth.authenticator.library.notifications

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.yandex.auth.authenticator.experiments.FlagRepository
import com.yandex.auth.authenticator.experiments.KeyFlags
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer

@KeyScoped
class NotificationPictureBuilder(
    @ApplicationContext private val context: Context,
    private val intentBuilder: IntentBuilder,
    private val navigationPathProvider: NavigationPathProvider,
    private val locationUiTransformer: LocationUiTransformer,
    private val flagRepository: FlagRepository,
    private val metrica: IMetricaReporter
) {

    /**
     * Compiles without an else branch because Authorization is the only subtype of the sealed
     * Notification; adding a subtype requires a branch here.
     */
    operator fun invoke(notification: Notification<*>): android.app.Notification? =
        when (notification) {
            is Notification.Authorization -> buildNotification(notification)
        }

    /**
     * The bare "return null" statements are non-local returns from this function through the
     * inline runCatching, so they skip onFailure. Likewise, "return@runCatching null" yields a
     * successful null. Only exceptions thrown inside the block are logged as
     * NotificationPictureBuildFailed.
     */
    private fun buildNotification(notification: Notification.Authorization): android.app.Notification? {
        val result = runCatching {
            // The layout has exactly four picture slots and setPictures reads indices 0 to 3. So
            // the request's picture ids, and below its bitmaps, must both number exactly four, and
            // the flag must be on; otherwise the result is null.
            if (notification.request.pictures.size != 4 || !flagRepository.get(KeyFlags.ENABLE_PICUTRE_PUSH)) {
                return@runCatching null
            }
            val bitmaps = notification.picturesBitmap
            if (bitmaps.size != 4) {
                return@runCatching null
            }
            // A null location becomes an empty string, which still goes into the title and into
            // every picture data.
            val location = locationUiTransformer.transform(
                LocationUiTransformer.Params(
                    city = notification.request.city,
                    operatingSystem = notification.request.operatingSystem
                )
            ).orEmpty()
            val pictureNotification = RemoteViews(context.packageName, R.layout.yandex_key_picture_notifcation)
                .apply { setPictures(bitmaps) }
            // picture_1 to picture_4 get intents carrying request.pictures at indices 0 to 3, so
            // the tapped slot tells the confirmation screen which picture was chosen. The inner
            // let returns Unit, so the elvis operator fires only when the Uri or the intent is
            // null, and then the whole notification is abandoned.
            generateUri(
                notification,
                toNotificationData(notification.request, pictureIndex = 0, location = location)
            )?.let(::toPendingIntent)?.let {
                pictureNotification.setOnClickPendingIntent(
                    R.id.picture_1,
                    it
                )
            } ?: return null
            generateUri(
                notification,
                toNotificationData(notification.request, pictureIndex = 1, location = location)
            )?.let(::toPendingIntent)?.let {
                pictureNotification.setOnClickPendingIntent(
                    R.id.picture_2,
                    it
                )
            } ?: return null
            generateUri(
                notification,
                toNotificationData(notification.request, pictureIndex = 2, location = location)
            )?.let(::toPendingIntent)?.let {
                pictureNotification.setOnClickPendingIntent(
                    R.id.picture_3,
                    it
                )
            } ?: return null
            generateUri(
                notification,
                toNotificationData(notification.request, pictureIndex = 3, location = location)
            )?.let(::toPendingIntent)?.let {
                pictureNotification.setOnClickPendingIntent(
                    R.id.picture_4,
                    it
                )
            } ?: return null
            // The "Not me" and "About device" actions carry the request and location but no
            // selected picture. They are also required: a missing link or intent aborts the
            // notification.
            generateUri(
                notification,
                NotificationPictureData.NotMe(
                    location = location,
                    request = notification.request,
                )
            )?.let(::toPendingIntent)?.let { pictureNotification.setOnClickPendingIntent(R.id.not_me, it) }
                ?: return null
            generateUri(
                notification,
                NotificationPictureData.AboutDevice(
                    location = location,
                    request = notification.request,
                )
            )?.let(::toPendingIntent)?.let { pictureNotification.setOnClickPendingIntent(R.id.about_device, it) }
                ?: return null
            // The login and location fill both the custom layout's title and the standard content
            // title.
            val title = context.getString(
                R.string.yandex_key_picture_notification_subtitle,
                notification.login.toString(),
                location
            )
            pictureNotification.setTextViewText(R.id.notification_title, title)
            // The content intent uses a link without picture data, so tapping the notification
            // body opens confirmation with no choice made. If that intent is null,
            // setContentIntent(null) only removes the tap action and does not abort.
            val builder = NotificationCompat.Builder(context, notification.channel.id.toString())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.yandex_key_yandex_icon)
                .setAutoCancel(true)
                .setColorized(true)
                .setColor(context.getColor(R.color.yandex_key_id_backround))
                .setContentIntent(generateUri(notification, null)?.let(::toPendingIntent))
                .setContentTitle(title)
                .setContentText(context.getString(R.string.yandex_key_notification_pictures_text))
            // The same builder without the picture view serves as the public version
            val collapsedNotification = builder.build()
            // The builder is reused, so the picture view must be added only after
            // collapsedNotification is built; otherwise the public version would also contain the
            // pictures.
            return@runCatching builder
                .setContentTitle(title)
                .setContentText(context.getString(R.string.yandex_key_notification_pictures_text))
                .setCustomBigContentView(pictureNotification)
                .setPublicVersion(collapsedNotification)
                .build().also {
                    // Success is logged only after build returns without throwing.
                    metrica.log(
                        MetricaEvents.NotificationPictureBuild(
                            uid = notification.uid,
                            trackId = notification.request.trackId
                        )
                    )
                }
        }
        // Receives only exceptions thrown inside the block; null results from the checks are not
        // treated as failures.
        result.onFailure {
            metrica.log(
                MetricaEvents.NotificationPictureBuildFailed(
                    uid = notification.uid,
                    trackId = notification.request.trackId,
                    exception = it
                )
            )
        }
        // The exception is dropped after logging, so every failure path hands the caller null.
        return result.getOrNull()
    }

    /**
     * Uses the same route choice as NotificationBuilder: PassportIdentityConfirmation for
     * passport-only accounts and IdentityConfirmation for all others, always marked fromPush. The
     * given picture data is passed to the screen, and null data gives the plain confirmation link.
     * Any exception becomes null.
     */
    private fun generateUri(
        notification: Notification.Authorization,
        notificationPictureData: NotificationPictureData?
    ): Uri? =
        runCatching {
            if (notification.isPassportOnly) {
                Uri.parse(
                    navigationPathProvider.screenRoute(
                        Screen.PassportIdentityConfirmation(
                            id = notification.accountId,
                            fromPush = true,
                            notificationPictureData = notificationPictureData
                        )
                    )
                )
            } else {
                Uri.parse(
                    navigationPathProvider.screenRoute(
                        Screen.IdentityConfirmation(
                            id = notification.accountId,
                            isNew = false,
                            restricted = false,
                            fromPush = true,
                            notificationPictureData = notificationPictureData
                        )
                    )
                )
            }
        }.getOrNull()

    /**
     * Slots 1 to 4 get bitmaps 0 to 3. The caller has already checked that there are exactly four
     * bitmaps, so the indexing stays in range.
     */
    private fun RemoteViews.setPictures(pictureBitmaps: List<Bitmap>) {
        setImageViewBitmap(
            R.id.picture_1,
            pictureBitmaps[0],
        )
        setImageViewBitmap(
            R.id.picture_2,
            pictureBitmaps[1],
        )
        setImageViewBitmap(
            R.id.picture_3,
            pictureBitmaps[2],
        )
        setImageViewBitmap(
            R.id.picture_4,
            pictureBitmaps[3],
        )
    }

    /**
     * For example, pictureIndex 2 gives data with request.pictures[2], the id of the picture shown
     * in picture_3, together with the request's uid, track id and the location text.
     */
    private fun toNotificationData(
        request: AuthorizationRequest,
        pictureIndex: Int,
        location: String
    ) =
        NotificationPictureData.NotificationPicture(
            uid = request.uid,
            trackId = request.trackId,
            selectedPictureId = request.pictures[pictureIndex],
            location = location
        )

    /**
     * Used for every tap target. A null here aborts the notification for the picture and action
     * slots, but only drops the content tap action.
     */
    private fun toPendingIntent(uri: Uri) =
        intentBuilder.buildIntent(IntentBuilder.Reason.PicturesNotificationAction(uri))

}
