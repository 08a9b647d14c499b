/*
 * Defines analytics events as subclasses of one sealed type, each fixing its event name and
 * building a flat string-to-string argument map in its constructor. Callers create an event and
 * hand it to IMetricaReporter.log, and MetricaReporter forwards the name and arguments to an
 * EventLogger. All argument values are turned into strings when the event object is built.
 * Depending on the event, a nullable input becomes "", the text "null", or an omitted key. Enum
 * inputs are sent by constant name, lowercased only for the request-registration source.
 */
package com.yandex.auth.authenticator.metrics

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.TrackPayload
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar
import com.yandex.auth.authenticator.timer.Clock

private fun Map<String, String>.stringifyItems(): String = entries.joinToString(separator = "&") { "${it.key}=${it.value}" }

/**
 * The constructor is private, so only classes nested in this body can extend the type. name and
 * arguments are the only data MetricaReporter reads from an event, so anything not put into the
 * map is never reported.
 */
sealed class MetricaEvents private constructor (val name: String, val arguments: Map<String, String>) {

    /**
     * Convenience form for fixed key/value pairs. pairs.toMap keeps the last value when a key
     * repeats. No pairs gives an empty map, which makes MetricaReporter use the name-only log
     * call.
     */
    private constructor(name: String, vararg pairs: Pair<String, String>) : this(name, pairs.toMap())

    /**
     * Reads the payload by raw key and renames the keys for reporting. get returns a nullable
     * value, so a missing key is interpolated as the literal text "null" rather than dropped. A
     * present track_id is wrapped in TrackId so it gets the same toMetricaString form as the other
     * events that carry a track. NotificationMissed, NotificationShown and PushReceived all
     * produce these same seven keys.
     */
    internal fun TrackPayload.toArguments(): Map<String, String> {
        return mapOf(
            "uid" to "${get("uid")}",
            "trackId" to "${get("track_id")?.let { TrackId(it).toMetricaString() }}",
            "pictureIds" to "${get("2fa_pictures")}",
            "pushId" to "${get("push_id")}",
            "expireTime" to "${get("2fa_pictures_expire_at")}",
            "ttl" to "${get("2fa_pictures_ttl")}",
            "silent" to "${get("is_silent")}",
        )
    }

    @Suppress("unused")
    class BackupRestorationReplacementPicked(replace: Boolean) : MetricaEvents(
        "backup_restoration_replacement_picked", "replace" to "$replace"
    )

    @Suppress("unused")
    object BackupRestorationPhoneEntered : MetricaEvents(
        "backup_restoration_phone_entered"
    )

    @Suppress("unused")
    object BackupRestorationSmsValidated : MetricaEvents(
        "backup_restoration_sms_validated"
    )

    /**
     * Shares its event name with BackupRestorationFailedResult. An empty failure list reports
     * success=true. Otherwise there is no success key, and partial_success holds one
     * getErrorReport text per failed account joined by newlines; two failures, for example, give
     * two lines.
     */
    class BackupRestorationResult(failedAccounts: List<BotchedAccountWithUrl>) : MetricaEvents(
        "backup_restoration_complete",
        if (failedAccounts.isEmpty())
            "success" to "true"
        else
            "partial_success" to failedAccounts.joinToString("\n") { it.getErrorReport() }
    )

    /**
     * Reports a full failure under the same name as BackupRestorationResult, told apart by
     * success=false plus a free-text reason.
     */
    @Suppress("unused")
    class BackupRestorationFailedResult(reason: String): MetricaEvents(
        "backup_restoration_complete", "success" to "false", "reason" to reason
    )

    @Suppress("unused")
    object BackupRestorationStarted : MetricaEvents(
        "backup_restoration_started"
    )

    /**
     * hasBackup is sent as the text true or false.
     */
    class BackupRestorationBackupAvailable(hasBackup: Boolean) : MetricaEvents(
        "backup_restoration_available", "available" to "$hasBackup"
    )

    @Suppress("unused")
    class BackupCreationResult(success: Boolean) : MetricaEvents(
        "backup_creation_complete", "success" to "$success"
    )

    @Suppress("unused")
    class BackupCreationReplacementPicked(replace: Boolean) : MetricaEvents(
        "backup_creation_replacement_picked", "replace" to "$replace"
    )

    @Suppress("unused")
    object BackupCreationReplacementPrompt : MetricaEvents(
        "backup_creation_replacement_prompt"
    )

    @Suppress("unused")
    object BackupCreationPhoneEntered : MetricaEvents(
        "backup_creation_phone_entered"
    )

    @Suppress("unused")
    object BackupCreationSmsValidated : MetricaEvents(
        "backup_creation_sms_validated"
    )

    @Suppress("unused")
    object BackupCreationStarted : MetricaEvents(
        "backup_creation_started"
    )

    /**
     * The type argument is the constant's name, so renaming a constant below changes the value
     * that reaches the reports.
     */
    class ButtonTapped(buttonType: ButtonType) : MetricaEvents(
        "button_tapped", "type" to buttonType.name) {

        @Suppress("unused")
        enum class ButtonType {
            PLUS,
            ADD_ACCOUNT,
            SEARCH,
            QR_LOGIN,
            QR_ADD,
            QR_ACCOUNT_LOGIN,
            MANUAL_ADD,
            DONE,
            SEARCH_BACK,
            MENU,
            CREATE_BACKUP,
            CREATE_LOCAL_BACKUP,
            RESTORE_BACKUP,
            RESTORE_LOCAL_BACKUP,
            FAQ,
            ABOUT,
            LICENCE_AGREEMENT,
            PRIVACY_POLICY,
            SETTINGS,
            DELETE,
            EDIT,
            SUPPORT_INFO,
            CHANGE_THEME,
            COPY,
            GET_NEW_CODE,
            CLOSE,
            NEXT,
            RESEND_CODE,
            SYSTEM_SETTINGS,
            AUTHENTICATION_RETRY,
            ALERT_DISCARD,
            ALERT_CONFIRM,
            NOT_ME,
            FORGOT_PASSWORD,
            MIGRATION_SKIP,
            MIGRATION_START,
            DROP_PIN,
            BIND_PASSPORT_ACCOUNT,
            MANAGE_ACCOUNTS,
            TOGGLE_DEVICE_PROTECTION,
            SETUP_MASTER_PASSWORD,
            TOGGLE_TIME_SHIFT_APPLICATION,
            UPDATE_SERVER_TIME_SHIFT,
            PASSPORT_LOGIN,
            PROMPT_PICTURES_ACCEPT,
            PROMPT_PICTURES_DECLINE,
            PROMPT_PASSPORT_ACCOUNT_ACCEPT,
            PROMPT_PASSPORT_ACCOUNT_DECLINE,
            WEB_AUTH_N,
        }
    }

    /**
     * Has no arguments, so MetricaReporter logs it through the name-only call.
     */
    object ApplicationStarted: MetricaEvents("Запуск приложения")

    object AuthenticationActivityDestroyed : MetricaEvents(
        "authentication_activity_destroyed"
    )

    @Suppress("unused")
    class ScannerStatusChanged(status: Status): MetricaEvents(
        name = "scanner_permission_changed", "status" to status.name) {

        enum class Status { READY, PERMISSION_DENIED, FAILED }
    }

    object PickServiceItem : MetricaEvents("pick_service_item")

    object AddManualAccountStarted: MetricaEvents("add_account_manually_started")

    object AddQrAccountStarted: MetricaEvents("add_account_with_qr_started")

    /**
     * isManual true reports type=manual, and false reports type=qr.
     */
    class AddRfcAccount(isManual: Boolean) : MetricaEvents("add_rfc_account", "type" to if (isManual) "manual" else "qr")

    @Suppress("unused")
    class AddYandexAccount(isManual: Boolean) : MetricaEvents("add_yandex_account", "type" to if (isManual) "manual" else "qr")

    /**
     * The selection, long-tap and delete events carry only the raw Id.value under the key id.
     */
    @Suppress("unused")
    class RfcAccountSelected(accountId: Id) : MetricaEvents("rfc_account_selected", Pair("id", accountId.value))

    @Suppress("unused")
    class YandexAccountSelected(accountId: Id) : MetricaEvents("yandex_account_selected", Pair("id", accountId.value))

    @Suppress("unused")
    class PassportAccountSelected(accountId: Id) : MetricaEvents(
        "passport_account_selected",
        Pair("id", accountId.value)
    )

    class AccountLongTap(accountId: Id) : MetricaEvents("account_long_tapped", Pair("id", accountId.value))

    class DeleteAccount(accountId: Id) : MetricaEvents("account_delete", Pair("id", accountId.value))

    /**
     * Being a data class, two instances with the same message are equal. A null message is sent as
     * an empty string rather than omitted.
     */
    data class AuthenticationException(private val message: String?): MetricaEvents("authentication_exception", Pair("message", message ?: ""))

    /**
     * trackId goes through toMetricaString like the other events that carry a track, while uid is
     * sent by its value.
     */
    class  NotMe(trackId: TrackId, uid: Uid) : MetricaEvents("not_me", "trackId" to trackId.toMetricaString(), "uid" to uid.value)

    /**
     * "$throwable" uses Throwable.toString, which includes the exception's class name as well as
     * its message. The events that send only exception.message lose the class name.
     */
    class AccountsFileDeserializeError(throwable: Throwable) : MetricaEvents(
        "accounts_file_deserialize_error", "error" to "$throwable")

    @Suppress("unused")
    class CreateLocalBackupFailed(throwable: Throwable) : MetricaEvents(
        "create_local_backup_failed", "exception" to "$throwable")

    @Suppress("unused")
    object CreateLocalBackupSuccess : MetricaEvents(
        "create_local_backup_success")

    /**
     * Like the other failure events built from "$throwable", the exception text carries the class
     * name.
     */
    class RestoreLocalBackupFailed(throwable: Throwable) : MetricaEvents(
        "restore_local_backup_failed", "exception" to "$throwable")

    @Suppress("unused")
    object RestoreLocalBackupSuccess : MetricaEvents(
        "restore_local_backup_success")

    object SnackbarTapped : MetricaEvents("snackbar_tapped")

    /**
     * extra is free text from the caller, sent unchanged; the store variant below does the same.
     */
    data class LoadEmptyAccountsContainer(private val extra: String) : MetricaEvents(
        "load_empty_accounts_container", "extra" to extra)

    data class StoreEmptyAccountsContainer(private val extra: String) : MetricaEvents(
        "store_empty_accounts_container", "extra" to extra)

    /**
     * status is sent by constant name, so renaming a constant changes the reported value.
     */
    class AuthenticationStatusChanged(status: Status) : MetricaEvents("auth_status_changed", "status" to status.name) {
        enum class Status {
            AUTHENTICATED, UNAUTHENTICATED, DISABLED, UNAVAILABLE, CANCELLED
        }
    }

    object SheetHidden : MetricaEvents("sheet_hidden")

    /**
     * Passes a ready map to the primary constructor instead of pairs; the resulting arguments are
     * the same.
     */
    class StartPollingTrack(uid: Uid) : MetricaEvents(
        "track_polling_start",
        mapOf("uid" to uid.value),
    )

    /**
     * Only the exception message is sent, and it is empty when the message is null. type is
     * caller-supplied text.
     */
    class TrackPollingError(uid: Uid, type: String, exception: Throwable) : MetricaEvents(
        "track_polling_error",
        mapOf("uid" to uid.value, "type" to type, "exception" to (exception.message ?: "")),
    )

    @Suppress("unused")
    object StopPollingTrack : MetricaEvents("track_polling_stop")

    /**
     * Uid values are joined with ", " in the set's iteration order. An empty set sends an empty
     * string under uids.
     */
    class CheckTracks(uids: Set<Uid>): MetricaEvents(
        "check_start",
        mapOf("uids" to uids.joinToString(separator = ", ") { it.value })
    )

    @Suppress("unused")
    object StartCheckingTracks : MetricaEvents("tracks_check_start")

    class BackButtonPressed(systemBackButton: Boolean) : MetricaEvents("back_button_pressed", "system_back" to "$systemBackButton")

    /**
     * Details.toMap supplies only the non-null detail fields, then success is added. Map.plus lets
     * the right-hand side win, so success is always present. For example, Details(reason =
     * "timeout") with success false gives {reason=timeout, success=false}.
     */
    class LoginWithQrResult(success: Boolean, details: Details) : MetricaEvents("login_with_qr_result", details.toMap() + ("success" to "$success")) {
        data class Details(
            val machineReadableLogin: Login? = null,
            val accountId: Id? = null,
            val trackId: TrackId? = null,
            val reason: String? = null,
            val uri: String? = null,
        ) {
            /**
             * A key is added only for a non-null field, so an all-default Details contributes no
             * keys.
             */
            fun toMap(): Map<String, String> {
                return buildMap {
                    machineReadableLogin?.let { put("machine_readable_login", it.value) }
                    accountId?.let { put("accountId", it.value) }
                    trackId?.let { put("trackId", it.toMetricaString()) }
                    reason?.let { put("reason", it) }
                    uri?.let { put("uri", it) }
                }
            }

            companion object {
                /**
                 * Builds Details for an account known by id and optional login. uri is left null,
                 * so it is never reported from here.
                 */
                fun from(id: Id, machineReadableLogin: Login?, trackId: TrackId, reason: String? = null): Details {
                    return Details(machineReadableLogin = machineReadableLogin, accountId = id, trackId = trackId, reason = reason)
                }

                /**
                 * Same as the id-based overload, but takes the id and the machine-readable login
                 * from the account itself.
                 */
                fun from(account: Account.Yandex, trackId: TrackId, reason: String? = null): Details {
                    return Details(machineReadableLogin = account.machineReadableLogin, accountId = account.id, trackId = trackId, reason = reason)
                }
            }
        }
    }

    object LoginWithQr: MetricaEvents("login_with_qr")

    /**
     * A null previous tab is sent as an empty string, while selected is always a constant name.
     */
    class LoginTabSelected(previous: Tab?, selected: Tab): MetricaEvents("login_tab_selected",
        Pair("previous", previous?.name ?: ""),
        Pair("selected", selected.name),
    ) {
        enum class Tab { PICTURES, OTP, QR }
    }

    /**
     * Null and empty arguments both yield just route. Otherwise the caller's arguments are
     * appended after route, and since Map.plus lets the right-hand map override, a caller key
     * named route would replace the route value.
     */
    class GotoScreen(
        route: String,
        arguments: Map<String, String>?,
    ) : MetricaEvents(
        name = "goto_screen",
        arguments = if (arguments.isNullOrEmpty()) mapOf("route" to route) else (mapOf("route" to route) + arguments)
    )

    @Suppress("unused")
    object ExperimentsUpdatedSuccess : MetricaEvents("experiments_update_success")

    class ExperimentsUpdatedError(exception: Throwable) : MetricaEvents(
        "experiments_update_error", mapOf("exception" to (exception.message ?: "")))

    @Suppress("unused")
    object UnprotectedMigration: MetricaEvents("unprotected_migration")

    object MigrationStarted: MetricaEvents("migration_started")

    object MigrationSkipped: MetricaEvents("migration_skipped")

    /**
     * The constant's name (COMPLETE, PARTIAL or FAILED) is sent under the key success, not a
     * boolean.
     */
    class MigrationResult(result: Result): MetricaEvents("migration_completed", "success" to result.name) {
        enum class Result {
            COMPLETE, PARTIAL, FAILED
        }
    }

    /**
     * This event and the password variant send success as true/false text under separate event
     * names.
     */
    class MigrationBiometry(success: Boolean): MetricaEvents("migration_with_biometry", "success" to "$success")

    class MigrationPassword(success: Boolean): MetricaEvents("migration_with_password", "success" to "$success")

    object PinDropped : MetricaEvents("pin_dropped")

    object PinSaved : MetricaEvents("pin_saved")

    /**
     * Only the kind of key pressed (DIGIT or DELETE) is reported, never which digit.
     */
    class PinButtonTapped(buttonType: ButtonType): MetricaEvents("pin_button_tapped", "type" to buttonType.name) {
        enum class ButtonType { DIGIT, DELETE }
    }

    /**
     * A null error reports result=success. Any other value is sent as the result text itself.
     */
    class StaleSecretsCleaningResult(error: String? = null): MetricaEvents(
        "stale_secrets_cleaning", "result" to (error ?: "success"))

    object StartPassportAccountBinding : MetricaEvents("bind_passport_account_start")

    /**
     * status is also exposed as a public property. A null status is sent as an empty error string.
     */
    class CompletePassportAccountBinding(val status: String?) : MetricaEvents("bind_passport_account_complete", "error" to (status ?: ""))

    /**
     * source is sent as its enum name in lower case. pictures are joined with commas using each
     * PictureId's string form, and an empty list gives an empty string.
     */
    class AuthenticationRequestRegistered(uid: Uid, trackId: TrackId, pictures: List<PictureId>, source: IAuthorizationRequestRegistrar.Source) : MetricaEvents(
        "auth_request_registered",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "pictureIds" to pictures.joinToString(","),
        "source" to source.name.lowercase()
    )

    @Suppress("unused")
    class AuthenticationRequestUnregistered(uid: Uid) : MetricaEvents(
        "auth_request_unregistered",
        "uid" to uid.toString()
    )

    /**
     * Has the same arguments as AuthenticationRequestRegistered under a separate event name, so
     * attempts and completed registrations are counted as separate events.
     */
    class AuthenticationRequestRegisterAttempt(uid: Uid, trackId: TrackId, pictures: List<PictureId>, source: IAuthorizationRequestRegistrar.Source) : MetricaEvents(
        "auth_request_register_attempt",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "pictureIds" to pictures.joinToString(","),
        "source" to source.name.lowercase()
    )

    /**
     * reason is free text from the caller. pictures use the same comma-joined form as the
     * registration events.
     */
    class NotificationRejected(uid: Uid, trackId: TrackId, pictures: List<PictureId>, reason: String) : MetricaEvents(
        "notification_rejected",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "pictureIds" to pictures.joinToString(","),
        "reason" to reason,
    )

    /**
     * Same shape as NotificationRejected under its own event name.
     */
    class NotificationLoosed(uid: Uid, trackId: TrackId, pictures: List<PictureId>, reason: String) : MetricaEvents(
        "notification_loosed",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "pictureIds" to pictures.joinToString(","),
        "reason" to reason,
    )

    /**
     * uid is interpolated, so a null uid is sent as the text "null", not omitted.
     */
    class NoPicturesAvailable(uid: Uid?) : MetricaEvents(
        "no_pictures_available", "uid" to "$uid"
    )

    // toArguments is a member extension, so any instance can act as its dispatch receiver
    class NotificationMissed(payload: TrackPayload) : MetricaEvents(
        "notification_missed", with(AddManualAccountStarted) { payload.toArguments() }
    )

    /**
     * Sends the same payload-derived keys as NotificationMissed.
     */
    class NotificationShown(payload: TrackPayload) : MetricaEvents(
        "notification_shown", with(AddManualAccountStarted) { payload.toArguments() }
    )

    class PushReceived(payload: TrackPayload): MetricaEvents(
        "push_received", with(AddManualAccountStarted) { payload.toArguments() }
    )

    /**
     * requests are joined with commas using each AuthorizationRequest's toString; the stored
     * variant below does the same.
     */
    class LoadedAuthorizationRequests(uid: Uid, trackId: TrackId, requests: List<AuthorizationRequest>): MetricaEvents(
        "loaded_authorization_requests",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "requests" to requests.joinToString(","),
    )

    class StoredAuthorizationRequests(uid: Uid, trackId: TrackId, requests: List<AuthorizationRequest>): MetricaEvents(
        "stored_authorization_requests",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "requests" to requests.joinToString(","),
    )

    /**
     * This event and the picture-build event carry only uid and track, with no outcome.
     */
    class LoginDetailsShown(uid: Uid, trackId: TrackId): MetricaEvents(
        "login_details_shown",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
    )

    class NotificationCancelled(uid: Uid): MetricaEvents(
        "notification_cancelled", "uid" to uid.toString()
    )

    class NotificationPictureBuild(uid: Uid, trackId: TrackId): MetricaEvents(
        "notification_picture_build",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
    )

    class NotificationPictureBuildFailed(uid: Uid, trackId: TrackId, exception: Throwable): MetricaEvents(
        "notification_picture_build",
        "exception" to (exception.message ?: ""),
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
    )

    /**
     * As in NoPicturesAvailable, a null uid shows up as "null".
     */
    class PicturesDisabledAccount(uid: Uid?) : MetricaEvents(
        "pictures_disabled", "uid" to "$uid"
    )

    /**
     * pictures use the same comma-joined form as the registration events.
     */
    class PicturesShown(uid: Uid, trackId: TrackId, pictures: List<PictureId>): MetricaEvents(
        "pictures_shown",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "pictureIds" to pictures.joinToString(","),
    )

    /**
     * Exactly one picture is reported, by its toString.
     */
    class PictureSelected(uid: Uid, trackId: TrackId, picture: PictureId): MetricaEvents(
        "pictures_selected",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "pictureId" to picture.toString(),
    )

    /**
     * result is free text from the caller.
     */
    class PictureLoginResult(uid: Uid, trackId: TrackId, result: String): MetricaEvents(
        "pictures_login_result",
        "uid" to uid.toString(),
        "trackId" to trackId.toMetricaString(),
        "result" to result,
    )

    /**
     * The comparison runs when the event object is built, against Clock.now at that moment, not
     * when it is logged. The check is strict, so an expiresAt equal to now reports false. For
     * example, expiresAt 1000 ms with now 1500 ms gives isExpired=true.
     */
    class IsNotificationExpired(expiresAt: Time): MetricaEvents(
        "notification_expired",
        "isExpired" to "${expiresAt.milliseconds < Clock.now.milliseconds}")

    /**
     * A null login is sent as an empty string. standalone and result are sent as true/false text.
     */
    class OpenRequestFromPassportResult(login: Login?, standalone: Boolean, result: Boolean): MetricaEvents(
        "open_request_from_passport_received",
        "login" to (login?.toString() ?: ""),
        "standalone" to "$standalone",
        "result" to "$result",
    )

    class OpenRequestFromPassportReceived(login: Login?): MetricaEvents(
        "open_request_from_passport_received",
        "login" to (login?.toString() ?: ""),
    )

    /**
     * The key is uid_or_login, and a null login is sent as an empty string.
     */
    class OtpRequestFromPassportReceived(login: Login?): MetricaEvents(
        "otp_request_from_passport_received",
        "uid_or_login" to (login?.toString() ?: ""),
    )

    class OtpRequestFromPassportResult(login: Login?, success: Boolean): MetricaEvents(
        "otp_request_from_passport_received",
        "uid_or_login" to (login?.toString() ?: ""),
        "success" to "$success",
    )

    object LoginAccountWithQr: MetricaEvents("login_account_with_qr")

    /**
     * Built from a map. A null uid is interpolated as "null".
     */
    class LoginPassportAccount(uid: Uid?, status: String):
        MetricaEvents(
            "login_passport_account",
            mapOf(
                "uid" to "$uid",
                "result" to status,
            )
        )

    class WillDeletePassportAccount(uid: Uid):
        MetricaEvents(
            "will_delete_passport_account",
            "uid" to uid.toString()
        )

    /**
     * The exception key appears only when an exception is passed, and an exception with a null
     * message gives an empty value. For example, result "failed" with no exception yields just uid
     * and result.
     */
    class DidDeletePassportAccount(uid: Uid, result: String, exception: Throwable? = null):
        MetricaEvents(
            "did_delete_passport_account",
            buildMap<String, String> {
                put("uid", uid.toString())
                put("result", result)
                if (exception != null) {
                    put("exception", exception.message ?: "")
                }
            }
        )

    /**
     * global is sent as true/false text alongside the raw uid value.
     */
    class WillLogoutPassportAccount(uid: Uid, global: Boolean):
        MetricaEvents(
            "will_logout_passport_account",
            mapOf(
                "uid" to uid.value,
                "global" to global.toString()
            )
        )

    /**
     * Same optional-exception rule as DidDeletePassportAccount, with global added as true/false
     * text.
     */
    class DidLogoutPassportAccount(uid: Uid, global: Boolean, result: String, exception: Throwable? = null):
        MetricaEvents(
            "did_logout_passport_account",
            buildMap<String, String> {
                put("uid", uid.value)
                put("global", global.toString())
                put("result", result)
                if (exception != null) {
                    put("exception", exception.message ?: "")
                }
            }
        )

    /**
     * confirmed is sent as true/false text.
     */
    class AccountDeletionConfirmed(confirmed: Boolean) : MetricaEvents(
        "account_deletion_confirmed", "confirmed" to confirmed.toString())
}
