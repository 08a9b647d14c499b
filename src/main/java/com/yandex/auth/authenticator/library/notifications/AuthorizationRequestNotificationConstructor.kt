/*
 * Builds an authorization notification for an incoming request by finding the account that the
 * request's uid targets. The work runs on Dispatchers.Default. It first searches the Yandex
 * accounts loaded from the file data source, and only if none matches does it search the passport
 * accounts. A failure in either source is logged as a rejection metric and treated as an empty
 * list. The request's pictures are turned into bitmaps for the result, and null is returned when
 * neither source has a matching account.
 */
package com.yandex.auth.authenticator.library.notifications

import android.content.Context
import android.graphics.Bitmap

import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.pictures.PictureIdToBitmapTransformer
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.asId
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.auth.authenticator.passport.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@KeyScoped
class AuthorizationRequestNotificationConstructor(
    @ApplicationContext private val context: Context,
    private val accountDataSource: IAccountsFileSystemDataSource,
    private val accountManager: IAccountManagerAccountsProvider,
    private val metrica: IMetricaReporter,
    private val pictureIdToBitmapTransformer: PictureIdToBitmapTransformer
) {

    // Pictures that cannot be turned into a bitmap are skipped.
    private suspend fun picturesBitmap(pictureIds: List<PictureId>): List<Bitmap> =
        pictureIds.mapNotNull { pictureIdToBitmapTransformer.transform(it.value) }

    /**
     * Returns null only when neither source holds the uid; a stored key account wins even if a
     * passport account with the same uid also exists.
     */
    suspend fun getNotificationAuthorization(request: AuthorizationRequest): Notification.Authorization? =
        withContext(Dispatchers.Default) {
            val uid = request.uid

            // A null load and a thrown exception both become an empty list, but only the exception
            // is reported; either way the code goes on to the passport fallback.
            val accounts = runCatching { accountDataSource.load() ?: emptyList() }
                .onFailure { throwable ->
                    metrica.log(
                        MetricaEvents.NotificationRejected(
                            uid = request.uid,
                            trackId = request.trackId,
                            pictures = request.pictures,
                            reason = "key accounts not found ${throwable.message}"
                        )
                    )
                }.getOrElse { emptyList() }

            // Only Yandex blueprints are compared by uid, and other account kinds are ignored; if
            // several share the uid, the first one is used.
            val keyAccount = accounts.filterIsInstance<AccountBlueprint.Yandex>()
                .find { account -> account.uid == uid }

            if (keyAccount != null) {
                // The id comes from the stored blueprint, and isPassportOnly false marks an
                // account this app keeps itself.
                Notification.Authorization(
                    uid = uid,
                    accountId = keyAccount.id,
                    login = keyAccount.login,
                    isPassportOnly = false,
                    request = request,
                    picturesBitmap = picturesBitmap(request.pictures)
                )
            } else {
                // No key account for this uid: fall back to the passport accounts.
                val passportAccounts = runCatching { accountManager.getAccounts() }
                    .onFailure { throwable ->
                        metrica.log(
                            MetricaEvents.NotificationRejected(
                                uid = request.uid,
                                trackId = request.trackId,
                                pictures = request.pictures,
                                reason = "passport accounts not found ${throwable.message}"
                            )
                        )
                    }.getOrElse { emptyList() }

                // The labeled return leaves withContext, so the whole function yields null; no
                // metric is logged when the list loaded but had no match.
                val passportAccount = passportAccounts.find { it.uid == uid } ?: return@withContext null

                // Passport accounts have no stored id, so one is derived from the uid.
                Notification.Authorization(
                    uid = uid,
                    accountId = passportAccount.uid.asId(),
                    login = passportAccount.login(),
                    isPassportOnly = true,
                    request = request,
                    picturesBitmap = picturesBitmap(request.pictures)
                )
            }
        }
}
