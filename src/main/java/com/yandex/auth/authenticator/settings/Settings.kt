/*
 * Maps each property of ISettings onto a key-value store supplied from outside, using the names of
 * the Keys constants as store keys. Flags and numbers are read with a fixed default when missing,
 * while optional values read as null when their key is absent and are removed from the store when
 * set to null. Time values are written as a count of seconds through the two private converters at
 * the end and rebuilt from seconds on read. Grouped values, such as backup restoration details and
 * app ratings details, spread over several keys that are written and removed together. Nothing is
 * cached, so every read goes to the store.
 */
package com.yandex.auth.authenticator.settings

import com.russhwolf.settings.set
import com.yandex.auth.authenticator.app_ratings.AppRatingsDetails
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReport
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.ui.items.AppTheme
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class Settings(private val settings: com.russhwolf.settings.Settings): ISettings {

    override var onboardingShown: Boolean
        get() = settings.getBoolean(Keys.ONBOARDING_SHOWN.name, false)
        set(value) {
            settings[Keys.ONBOARDING_SHOWN.name] = value
        }

    /**
     * Null means no difference has been stored; a stored value of 90 comes back as a Time built
     * from 90 seconds.
     */
    override var networkServerTimeDiff: Time?
        get() =
            settings.getLongOrNull(Keys.NETWORK_SERVICE_TIME_DIFF.name)
                ?.let { seconds -> getAsTime(seconds) }
        set(newValue) {
            // Assigning null removes the key instead of writing a marker, so the getter returns
            // null again afterwards.
            if (newValue != null)
                settings[Keys.NETWORK_SERVICE_TIME_DIFF.name] = newValue.getAsLongInSeconds()
            else settings.remove(Keys.NETWORK_SERVICE_TIME_DIFF.name)
        }

    override var lastTimeBackupPromptShown: Time?
        get() = settings.getLongOrNull(Keys.LAST_TIME_BACKUP_PROMPT_SHOWN.name)
            ?.let { seconds -> getAsTime(seconds) }
        set(value) {
            if (value != null) {
                settings[Keys.LAST_TIME_BACKUP_PROMPT_SHOWN.name] = value.getAsLongInSeconds()
            } else settings.remove(Keys.LAST_TIME_BACKUP_PROMPT_SHOWN.name)
        }

    override var picturesPromoShown: Boolean
        get() = settings.getBoolean(Keys.PICTURES_PROMO_SHOWN.name, false)
        set(value) {
            settings.putBoolean(Keys.PICTURES_PROMO_SHOWN.name, value)
        }

    /**
     * Reading falls back to SYSTEM in two cases: a missing key returns SYSTEM's name as the
     * default string, and a stored name that matches no current AppTheme constant makes find
     * return null, which the elvis turns into SYSTEM.
     */
    override var appTheme: AppTheme
        get() =
            settings.getString(Keys.APP_THEME.name, AppTheme.SYSTEM.name)
                .let { themeName ->
                    AppTheme.values().find { theme -> theme.name == themeName }
                } ?: AppTheme.SYSTEM
        set(value) {
            // The theme is stored by its enum name, so renaming an AppTheme constant makes values
            // stored earlier read back as SYSTEM.
            settings.putString(Keys.APP_THEME.name, value.name)
        }

    override var lastBackupRestorationStatus: AppStatusReport.BackupRestorationDetails?
        get() {
            // The timestamp key alone decides whether any details exist; without it the other
            // three keys are ignored and null is returned.
            val timestamp =
                settings.getLongOrNull(Keys.LAST_BACKUP_RESTORATION_TIMESTAMP.name)
            // A missing count reads as 0 and a missing error as null, and the reasons string is
            // split on SEPARATOR, so "a|||b" becomes the list a, b.
            return if (timestamp != null) AppStatusReport.BackupRestorationDetails(
                utcTimestamp = timestamp,
                correctAccountsNumber = settings.getInt(Keys.LAST_BACKUP_RESTORATION_CORRECT_ACCOUNTS_NUMBER.name, 0),
                incorrectAccountsReasons = settings.getStringOrNull(Keys.LAST_BACKUP_RESTORATION_INCORRECT_ACCOUNTS_REASONS.name)
                    ?.split(SEPARATOR)
                    .orEmpty(),
                error = settings.getStringOrNull(Keys.LAST_BACKUP_RESTORATION_ERROR.name)
            ) else null
        }
        set(value) {
            // Null clears all four keys so that no partial record is left behind.
            if (value == null) {
                settings.remove(Keys.LAST_BACKUP_RESTORATION_TIMESTAMP.name)
                settings.remove(Keys.LAST_BACKUP_RESTORATION_CORRECT_ACCOUNTS_NUMBER.name)
                settings.remove(Keys.LAST_BACKUP_RESTORATION_INCORRECT_ACCOUNTS_REASONS.name)
                settings.remove(Keys.LAST_BACKUP_RESTORATION_ERROR.name)
                return
            }

            settings[Keys.LAST_BACKUP_RESTORATION_TIMESTAMP.name] =
                value.utcTimestamp
            settings[Keys.LAST_BACKUP_RESTORATION_CORRECT_ACCOUNTS_NUMBER.name] =
                value.correctAccountsNumber
            // The reasons are flattened into one string joined with SEPARATOR, which the split in
            // the getter reverses.
            settings[Keys.LAST_BACKUP_RESTORATION_INCORRECT_ACCOUNTS_REASONS.name] =
                value.incorrectAccountsReasons
                    .joinToString(SEPARATOR)

            val error = value.error
            // The error key is removed rather than left in place, so a later result without an
            // error does not read back an earlier error.
            if (error == null) {
                settings.remove(Keys.LAST_BACKUP_RESTORATION_ERROR.name)
            } else {
                settings.putString(Keys.LAST_BACKUP_RESTORATION_ERROR.name, error)
            }
        }

    override var lastBackupCreationTimestamp: Time?
        get() =
            settings.getLongOrNull(Keys.LAST_BACKUP_CREATION_TIME.name)
                ?.let { seconds -> getAsTime(seconds) }
        set(value) {
            if (value == null) {
                settings.remove(Keys.LAST_BACKUP_CREATION_TIME.name)
            } else settings[Keys.LAST_BACKUP_CREATION_TIME.name] = value.getAsLongInSeconds()
        }

    /**
     * Unlike most flags here this defaults to true, so a store with no entry counts as a first
     * launch.
     */
    override var firstLaunch: Boolean
        get() = settings.getBoolean(Keys.IS_FIRST_LAUNCH.name, true)
        set(value) {
            settings[Keys.IS_FIRST_LAUNCH.name] = value
        }

    /**
     * Each field falls back to RemoteAppSettings.DEFAULT on its own, so a store holding only the
     * polling interval still gets the default ratings flag.
     */
    override var remoteAppSettings: RemoteAppSettings
        get() =
            settings.getBooleanOrNull(Keys.ENABLE_APP_RATINGS.name).let {
                RemoteAppSettings(
                    it ?: RemoteAppSettings.DEFAULT.enableAppRatings,
                    settings.getLongOrNull(Keys.POLLING_INTERVAL.name)?.let { seconds ->
                        getAsTime(seconds)
                    } ?: RemoteAppSettings.DEFAULT.pollingPeriod)
            }
        set(value) {
            // Both keys are always written, so once this is set the defaults no longer apply to
            // either field.
            settings[Keys.ENABLE_APP_RATINGS.name] = value.enableAppRatings
            settings[Keys.POLLING_INTERVAL.name] = value.pollingPeriod.getAsLongInSeconds()
        }

    override var lastAppRatingsDetails: AppRatingsDetails?
        get() {
            // The version and the timestamp must both be present; if either key is missing, the
            // whole value reads as null.
            return settings.getIntOrNull(Keys.LAST_APP_RATINGS_APP_VERSION.name)?.let { version ->
                settings.getLongOrNull(Keys.LAST_APP_RATINGS_TIMESTAMP.name)
                    ?.let { seconds ->
                        AppRatingsDetails(
                            applicationVersion = version,
                            timestamp = getAsTime(seconds)
                        )
                    }
            }
        }
        set(value) {
            if (value == null) {
                settings.remove(Keys.LAST_APP_RATINGS_APP_VERSION.name)
                settings.remove(Keys.LAST_APP_RATINGS_TIMESTAMP.name)
            } else {
                settings[Keys.LAST_APP_RATINGS_APP_VERSION.name] = value.applicationVersion
                settings[Keys.LAST_APP_RATINGS_TIMESTAMP.name] = value.timestamp.getAsLongInSeconds()
            }
        }

    override var pushNotificationsRequested: Boolean
        get() = settings.getBoolean(Keys.PUSH_NOTIFICATIONS_REQUESTED.name, false)
        set(value) {
            settings[Keys.PUSH_NOTIFICATIONS_REQUESTED.name] = value
        }

    override var passportAccountPromoShown: Boolean
        get() = settings.getBoolean(Keys.PASSPORT_ACCOUNTS_PROMO_SHOWN.name, false)
        set(value) {
            settings[Keys.PASSPORT_ACCOUNTS_PROMO_SHOWN.name] = value
        }

    /**
     * Defaults to true, so the shift counts as enabled until false is stored.
     */
    override var applyServerTimeShift: Boolean
        get() = settings.getBoolean(Keys.APPLY_SERVER_TIME_SHIFT.name, true)
        set(value) {
            settings[Keys.APPLY_SERVER_TIME_SHIFT.name] = value
        }

    override var showPassportUnboundAccounts: Boolean
        get() = settings.getBoolean(Keys.SHOW_PASSPORT_UNBOUND_ACCOUNTS.name, true)
        set(value) {
            settings[Keys.SHOW_PASSPORT_UNBOUND_ACCOUNTS.name] = value
        }

    /**
     * A fresh store yields zero for both the last check time and the count; unlike the Time
     * properties, the last check time is stored as a raw Long with no conversion.
     */
    override var checkBackupPasswordSettings: CheckBackupPasswordSettings
        get() = CheckBackupPasswordSettings(
            settings.getLong(Keys.BACKUP_PASSWORD_LAST_CHECK_TIME.name, 0),
            settings.getInt(Keys.BACKUP_PASSWORD_CHECK_COUNT.name, 0)
        )
        set(value) {
            settings[Keys.BACKUP_PASSWORD_LAST_CHECK_TIME.name] =
                value.lastCheckTime
            settings[Keys.BACKUP_PASSWORD_CHECK_COUNT.name] =
                value.checkCount
        }

    /**
     * Produces the Long written to the store by reading the Time's seconds; getAsTime below is the
     * reverse, used by every Time getter.
     */
    private fun Time.getAsLongInSeconds(): Long {
        return seconds
    }

    /**
     * Wraps a Duration of the given seconds, so 3600 becomes a Time holding a one-hour Duration.
     */
    private fun getAsTime(seconds: Long): Time {
        return Time(seconds.toDuration(DurationUnit.SECONDS))
    }

    // Preference keys; values are stored under the constant names
    enum class Keys {
        /**
         * Renaming any constant changes the key its value lives under, so values saved under the
         * old name are no longer read.
         */
        NETWORK_SERVICE_TIME_DIFF,
        APP_THEME,
        ONBOARDING_SHOWN,
        LAST_TIME_BACKUP_PROMPT_SHOWN,
        PICTURES_PROMO_SHOWN,
        PASSPORT_ACCOUNTS_PROMO_SHOWN,
        LAST_BACKUP_RESTORATION_TIMESTAMP,
        LAST_BACKUP_RESTORATION_CORRECT_ACCOUNTS_NUMBER,
        LAST_BACKUP_RESTORATION_INCORRECT_ACCOUNTS_REASONS,
        LAST_BACKUP_RESTORATION_ERROR,
        LAST_BACKUP_CREATION_TIME,
        IS_FIRST_LAUNCH,
        ENABLE_APP_RATINGS,
        LAST_APP_RATINGS_APP_VERSION,
        LAST_APP_RATINGS_TIMESTAMP,
        PUSH_NOTIFICATIONS_REQUESTED,
        APPLY_SERVER_TIME_SHIFT,
        POLLING_INTERVAL,
        SHOW_PASSPORT_UNBOUND_ACCOUNTS,
        BACKUP_PASSWORD_LAST_CHECK_TIME,
        BACKUP_PASSWORD_CHECK_COUNT,
    }

    private companion object {

        /**
         * Joins and splits the backup restoration failure reasons that share a single key.
         */
        @Deprecated("")
        const val SEPARATOR: String = "|||"
    }
}
