/*
 * Handles an app start from a picture notification. It reads notification_picture_data from the
 * entry URI query and decodes it as JSON. For a NotificationPicture payload it cancels the
 * notification and logs in through the picture flow with the selected picture id. After a login
 * attempt, the track payload poller is stopped and the uid's authorization request is deleted from
 * the store, except when Passport asks for a challenge. loginFromPicturePush reports success when
 * there is nothing to do and also when the inner login fails. It reports failure only when a
 * throwable reaches its outer handler.
 */
package com.yandex.auth.authenticator.library.pictures

import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.di.ActivityScoped
import com.yandex.auth.authenticator.library.extensions.uri
import com.yandex.auth.authenticator.library.notifications.NotificationsManager
import com.yandex.auth.authenticator.library.passport.AuthPictureFlowKey
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.logging.Logger
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AuthorizationRequestIntents
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.exception.PassportChallengeRequiredException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.json.Json

import kotlinx.serialization.builtins.nullable

@ActivityScoped
class PictureNotificationLoginProvider(
    private val passportTrackIdAuthImplementation: PassportTrackIdAuthImplementation,
    private val notificationsManager: NotificationsManager,
    private val environment: KPassportEnvironment,
    private val store: MainStore,
    private val trackPayloadPoller: ITrackPayloadPoller,
) {
    /**
     * Returns null unless config is StartFromNotificationPayload with a parseable uri whose path
     * is one of the two identity-confirmation screens. A missing or malformed query value also
     * gives null, because decode errors are caught.
     */
    private fun notificationPictureData(config: EntryPointConfig?): NotificationPictureData? {
        when (config) {
            is EntryPointConfig.StartFromNotificationPayload -> {
                val notificationUri = config.uri
                val uri = notificationUri.uri ?: return null
                when (uri.path) {
                    Screen.IdentityConfirmation.setuppable.path -> {
                        val notificationPicturePossibly: String? =
                            uri.query["notification_picture_data"]

                        // Because the serializer is nullable, a JSON null literal also decodes to
                        // null instead of throwing.
                        val deserialized: NotificationPictureData? = if (notificationPicturePossibly == null) {
                            null
                        } else {
                            try {
                                Json.decodeFromString(
                                    NotificationPictureData.serializer().nullable,
                                    notificationPicturePossibly,
                                )
                            } catch (_: Exception) {
                                null
                            }
                        }
                        return deserialized
                    }

                    // Parses the same query key in the same way as the branch above, but for the
                    // Passport identity-confirmation path.
                    Screen.PassportIdentityConfirmation.setuppable.path -> {
                        val notificationPicturePossibly: String? =
                            uri.query["notification_picture_data"]

                        val deserialized: NotificationPictureData? = if (notificationPicturePossibly == null) {
                            null
                        } else {
                            try {
                                Json.decodeFromString(
                                    NotificationPictureData.serializer().nullable,
                                    notificationPicturePossibly,
                                )
                            } catch (_: Exception) {
                                null
                            }
                        }
                        return deserialized
                    }
                }
            }

            else -> return null
        }
        // Reached when the uri path matches neither screen.
        return null
    }

    suspend fun loginFromPicturePush(
        config: EntryPointConfig?,
    ): Result<Unit> {
        return try {
            val pushPayload = notificationPictureData(config)
                ?: return Result.success(Unit)
            when (pushPayload) {
                is NotificationPictureData.NotificationPicture -> {
                    // The notification is cancelled before the login attempt, so it is gone even
                    // if the login fails.
                    notificationsManager.cancelNotification(pushPayload.uid)

                    try {

                        val passportUid = pushPayload.uid.passportUid(environment)
                        // The numeric trackId and selectedPictureId are sent as their string forms
                        // under the SELECTED_PICTURE key.
                        passportTrackIdAuthImplementation.loginWithPictureFlow(
                            uid = passportUid,
                            trackId = pushPayload.trackId.toString(),
                            pictureFlowKey = AuthPictureFlowKey.SELECTED_PICTURE,
                            value = pushPayload.selectedPictureId.toString()
                        )

                        // On success, polling stops and the pending request is removed before the
                        // track is marked finished.
                        trackPayloadPoller.stopForAccount()
                        store.accept(AuthorizationRequestIntents.DeleteAuthorizationRequestByUid(pushPayload.uid))
                        trackPayloadPoller.markAsFinished(pushPayload.trackId)

                    } catch (ex: Exception) {
                        Logger.d("loginFromPicturePush ex: $ex", "PUSH")
                        // A challenge-required error leaves the poller and the stored request as
                        // they are. Any other error stops polling and deletes the request, but it
                        // does not mark the track finished.
                        if (ex is PassportChallengeRequiredException) {
                        } else {
                            trackPayloadPoller.stopForAccount()
                            store.accept(
                                AuthorizationRequestIntents.DeleteAuthorizationRequestByUid(
                                    pushPayload.uid
                                )
                            )
                        }
                    }
                    // Errors from the inner login are logged and absorbed, so the caller still
                    // receives success.
                    Result.success(Unit)
                }

                else -> Result.success(Unit)
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is returned as a failure instead of cancelling the caller.
            Result.failure(e)
        } catch (ex: CancellationException) {
            // This catch must come after the timeout catch, since TimeoutCancellationException is
            // a CancellationException. Other cancellations are rethrown so the coroutine actually
            // cancels.
            throw ex
        } catch (e: Throwable) {
            // Any other throwable that escapes, such as one from cancelNotification, becomes a
            // failed Result.
            Result.failure(e)
        }
    }
}
