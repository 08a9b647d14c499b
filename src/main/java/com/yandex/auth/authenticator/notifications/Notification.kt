/*
 * Defines a closed set of in-app notification events. Each one is stamped with its creation time
 * from Clock and carries two policies: whether a newer one replaces earlier ones of the same
 * class, and how many seconds it stays fresh. The list helpers and the manager read both policies
 * when queuing and delivering notifications.
 */
package com.yandex.auth.authenticator.notifications

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.timer.Clock

/**
 * createdAt is taken from Clock.now when each instance is built, so freshness counts from
 * construction rather than from publishing.
 */
sealed class Notification(
    val singleton: Boolean = false,
    val timeToLiveSec: Int = Int.MAX_VALUE,
    private val createdAt: Time = Clock.now
) {

    fun isFresh(): Boolean {
        // A notification is fresh while the elapsed seconds do not exceed its lifetime. For
        // example, CodeCopied with a lifetime of 2 is fresh at 2 elapsed seconds and stale at 3.
        // The Int.MAX_VALUE default keeps it fresh for any elapsed span up to that many seconds.
        return timeToLiveSec >= (Clock.now - createdAt).seconds
    }

    fun isStale(): Boolean {
        return !isFresh()
    }

    override fun toString(): String {
        return "Notification(class=${this::class.simpleName}, singleton=$singleton, timeToLiveSec=$timeToLiveSec, createdAt=$createdAt)"
    }

    class CodeCopied : Notification(singleton = true, timeToLiveSec = 2)

    /**
     * Account events keep the defaults, so several of them can queue side by side and none expire
     * by time.
     */
    class AccountAdded(val account: Account) : Notification()
    class AccountUpdated(val account: Account) : Notification()
    class AccountDeleted(val id: Id) : Notification()

    class BackupCreated(val fromSettings: Boolean) : Notification(singleton = true)
    class UserInfoCopied : Notification(singleton = true, timeToLiveSec = 2)
    class UuidCopied : Notification(singleton = true, timeToLiveSec = 2)

    class SecurityChanged(val notificationType: NotificationType) : Notification(singleton = true, timeToLiveSec = 2) {
        enum class NotificationType {
            PASSWORD_UPDATED,
            PASSWORD_ADDED,
            DEVICE_PROTECTION_ADDED,
            DEVICE_PROTECTION_DISABLED
        }
    }

    class BackupRestored(val fromSettings: Boolean) : Notification(singleton = true)
    class NoBackupToRestore(val fromSettings: Boolean) : Notification(singleton = true)
    class BackupCreationFailed() : Notification(singleton = true)
    class BackupRestorationFailed() : Notification(singleton = true)

    class ActionFailed(val message: String? = null) : Notification(singleton = true, timeToLiveSec = 2)
    class MigrationCompleted() : Notification(singleton = true)

    class LoginSuccessful(val id: Id) : Notification()

    class LoginProhibited() : Notification(singleton = true, timeToLiveSec = 2)
    /**
     * This one lives 5 seconds, longer than the other short-lived singleton events.
     */
    class LoginFailed(val id: Id) : Notification(singleton = true, timeToLiveSec = 5)
    class PassportAccountAdded() : Notification(singleton = true, timeToLiveSec = 2)
    class AccountBoundToPassport(val login: Login) : Notification(singleton = true, timeToLiveSec = 2)

    class PinDeleted() : Notification(singleton = true, timeToLiveSec = 2)
    class PinSaved() : Notification(singleton = true, timeToLiveSec = 2)
}
