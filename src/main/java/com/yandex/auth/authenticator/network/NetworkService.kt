/*
 * Declares the suspending server API the authenticator calls: polling tracks per uid, magic
 * authorization and picture confirmation, phone-verified backup upload and download, and loading
 * country, services, settings, experiments and network time. Authorization calls report outcome
 * through MagicAuthorizationResult, parsed from the server's status string. Environment bundles
 * the uuid, device id and package name providers into one object by delegation. Most calls are
 * annotated to throw NoConnectionException, one shared instance signalling missing connectivity.
 */
package com.yandex.auth.authenticator.network

import com.yandex.auth.authenticator.models.Backup
import com.yandex.auth.authenticator.models.BackupInfo
import com.yandex.auth.authenticator.models.DeviceIdProvider
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.PackageNameProvider
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.UuidProvider
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.network.resources.RemoteAppSettingsResponse
import com.yandex.auth.authenticator.network.resources.ServicesResponseItem
import com.yandex.auth.authenticator.network.resources.Tags
import com.yandex.auth.authenticator.network.resources.backup.BackupDetails
import com.yandex.auth.authenticator.network.resources.backup.PasswordHashValidationResponse
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult
import com.yandex.auth.authenticator.network.resources.experiments.ExperimentsResponse
import com.yandex.auth.authenticator.otp.OneTimePassword
import com.yandex.auth.authenticator.platform.PlatformType
import com.yandex.auth.authenticator.polling.PollingType

import java.util.Locale

interface NetworkService {

  /**
   * As an object it is one instance, so its stack trace is captured once at creation, not per
   * throw, and callers can match it by identity.
   */
  object NoConnectionException : Exception("No connection")

  enum class MagicAuthorizationResult(val serverStatus: String) {
    SUCCESS(""),
    TRACK_ID_INVALID("track_id.invalid"),
    TRACK_NOT_FOUND("track.not_found"),
    INTERNAL_ERROR("internal.permanent"),
    PICTURE_INVALID("2fa_picture.invalid"),
    PICTURE_EXPIRED("2fa_picture.expired");

    /**
     * Only SUCCESS yields true; every server error constant yields false.
     */
    fun isSuccess() = when (this) {
      SUCCESS -> true
      else -> false
    }

    companion object {

      /**
       * Unknown statuses return null instead of throwing, e.g. "Track.Not_Found" matches
       * TRACK_NOT_FOUND while "foo" gives null.
       */
      fun from(value: String): MagicAuthorizationResult? {
        // Locale.ROOT keeps the lowercasing independent of the device locale, such as Turkish
        // dotted and dotless i.
        val stringStatus = value.lowercase(Locale.ROOT)
        return MagicAuthorizationResult.values().firstOrNull { it.serverStatus == stringStatus }
      }
    }
  }

  /**
   * Calls to the three provider interfaces are forwarded to the constructor arguments, and data
   * class equality compares those three providers.
   */
  data class Environment(
    val uuidProvider: UuidProvider,
    val deviceIdProvider: DeviceIdProvider,
    val packageNameProvider: PackageNameProvider
  ) : UuidProvider by uuidProvider,
      DeviceIdProvider by deviceIdProvider,
      PackageNameProvider by packageNameProvider

  /**
   * Nullable and not annotated with NoConnectionException, unlike the polling and backup calls.
   */
  suspend fun getCountryCode(): String?

  @Throws(NoConnectionException::class)
  suspend fun uidsWithTracks(uids: Set<Uid>, types: List<PollingType>): Map<Uid, Tags>

  @Throws(NoConnectionException::class)
  suspend fun notMe(trackId: TrackId, uid: Uid)

  @Throws(NoConnectionException::class)
  suspend fun magicAuthorize(
    trackId: TrackId,
    login: Login,
    password: OneTimePassword
  ): MagicAuthorizationResult

  @Throws(NoConnectionException::class)
  suspend fun sendPictureSelection(
    trackId: TrackId,
    login: Login,
    password: OneTimePassword,
    pictureId: PictureId
  ): MagicAuthorizationResult

  @Throws(NoConnectionException::class)
  suspend fun backupCheckCode(code: String, trackId: TrackId)

  @Throws(NoConnectionException::class)
  suspend fun backupSendCode(phone: String, language: String, country: String?): BackupDetails

  @Throws(NoConnectionException::class)
  suspend fun backupUpload(
    backupValue: String,
    phone: String,
    trackId: TrackId,
    forced: Boolean,
    deviceName: String
  )

  /**
   * May return null instead of a BackupInfo, so callers must handle the missing case.
   */
  @Throws(NoConnectionException::class)
  suspend fun backupInfo(
    phone: String,
    trackId: TrackId,
    country: String?
  ): BackupInfo?

  @Throws(NoConnectionException::class)
  suspend fun backupDownload(phone: String, trackId: TrackId): Backup

  @Throws(NoConnectionException::class)
  suspend fun validatePhoneNumber(phone: String, country: String?): PhoneNumberValidationResult

  @Throws(NoConnectionException::class)
  suspend fun validatePasswordHash(hashPrefix: String): PasswordHashValidationResponse

  suspend fun loadServices(): List<ServicesResponseItem>

  suspend fun loadSettings(platformType: PlatformType): RemoteAppSettingsResponse

  suspend fun obtainNetworkTime(): Time?

  suspend fun loadExperiments(): ExperimentsResponse
}
