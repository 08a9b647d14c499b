/*
 * Answers whether each kind of passport reporting is switched on by asking FlagRepository for a
 * boolean flag whose default is true. Every getter, isEnabled included, builds its flag and reads
 * the stores again on each call, so a changed override shows on the next read; nothing is cached.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.FlagRepository

/**
 * The switches of passport's event reporting, read from FlagRepository: [isEnabled] for all of it,
 * one flag per reporter for the rest. Each is on unless a flag store turns it off.
 */
class ReportingFeature(private val flagRepository: FlagRepository) {
    /**
     * A stored value counts only if it is exactly true or false. A stored 1 or TRUE is skipped, so
     * the next store or the default true applies. For example, if the overrides hold false for
     * reporting, isEnabled returns false whatever the other stores hold.
     */
    private fun flag(key: String): Boolean = flagRepository[BooleanFlag(key, true)]

    fun isEnabled(): Boolean = flag("reporting")

    /**
     * Each reporter flag is read on its own key and does not consult isEnabled, so one can be true
     * while isEnabled is false.
     */
    val slothReporting get() = flag("sloth_reporting")
    val accountUpgradeReporting get() = flag("account_upgrade_reporting")
    val challengeReporting get() = flag("challenge_reporting")
    val experimentsReporting get() = flag("experiments_reporting")
    val pushReporting get() = flag("push_reporting")
    val backendReporting get() = flag("backend_reporting")
    val autoLoginReporting get() = flag("auto_login_reporting")
    val userInfoReporting get() = flag("user_info_reporting")
    val bindPhoneNumberReporting get() = flag("bind_phone_number_reporting")
    val getAuthorizationUrlReporting get() = flag("get_authorization_url_reporting")
    val sendAuthToTrackReporting get() = flag("send_auth_to_track_reporting")
    val authorizationReporting get() = flag("authorization_reporting")
    val socialReporting get() = flag("social_reporting")
    val stashReporting get() = flag("stash_reporting")
    val announcementReporting get() = flag("announcement_reporting")
    val linkAuthReporting get() = flag("link_auth_reporting")
    val localUidReporting get() = flag("local_uid_reporting")
    val xTokenRotationReporting get() = flag("x_token_rotation_reporting")
    val phonishReporting get() = flag("phonish_reporting")
    val encryptReporting get() = flag("encrypt_reporting")
    val tombstoneReporter get() = flag("tombstone_reporting")
    val webCardReporting get() = flag("web_card_reporting")
    val webAmReporting get() = flag("web_am_reporting")
    val tokenActionReporting get() = flag("token_action_reporting")
    val bouncerReporting get() = flag("bouncer_reporting")
    val managingPlusDevicesReporting get() = flag("managing_plus_devices_reporting")
    val standaloneReporting get() = flag("standalone_reporting")
    val suggestedLanguageReporting get() = flag("suggested_language_reporting")
    val warmUpWebViewReporting get() = flag("warm_up_web_view_reporting")
}
