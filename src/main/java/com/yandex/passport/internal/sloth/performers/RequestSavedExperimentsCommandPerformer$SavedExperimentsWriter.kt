package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.EnumFlag
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.IntFlag
import com.yandex.passport.internal.flags.JsonArrayOfStringsFlag
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import kotlin.random.`Random$$ExternalSyntheticBUOutline0`
import org.json.JSONObject
import yads.UnmatchedBranch

/**
 * Writes the saved experiment overrides of [requestSavedExperimentsCommandPerformer] into the
 * command's JSON result. Moved, body unchanged, out of
 * com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0 (kind 27).
 */
class `RequestSavedExperimentsCommandPerformer$SavedExperimentsWriter`(
    @JvmField val requestSavedExperimentsCommandPerformer: RequestSavedExperimentsCommandPerformer
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val json = o as JSONObject
        val savedExperimentsProvider = requestSavedExperimentsCommandPerformer.savedExperimentsProvider
        // Group names are not written to the JSON. They only order the flags, which are
        // flattened group by group.
        val mapOf = mapOf(
            Pair("Others", listOf(PassportFlags.CREATE_PROFILE_IN_MASTER, PassportFlags.MAKE_TOKEN_MASTER_IN_BACKGROUND, PassportFlags.MAKE_MASTER_COOL_DOWN_SHORT_MINUTES, PassportFlags.MAKE_MASTER_COOL_DOWN_LONG_MINUTES, PassportFlags.ESIA_BINDING_APP_TO_APP, PassportFlags.SLOTH_LOGIN_UPGRADE, PassportFlags.SSO_DISABLED, PassportFlags.REGISTRATION_LOGIN_CREATION, PassportFlags.WEBCARD_ANIMATION_ENABLED, PassportFlags.SKIP_INITIAL_LOADING, PassportFlags.AUTH_SDK_PACKAGES, PassportFlags.FORCE_UPGRADE, PassportFlags.CREDENTIAL_MANAGER_FOR_AUTOLOGIN, PassportFlags.SAVE_LOCAL, PassportFlags.DEAR_DIARY, PassportFlags.CHALLENGE, PassportFlags.X_TOKEN_ROTATION, PassportFlags.WEBAUTHN_EXPAND_AVAILABILITY, PassportFlags.LOGOUT_COMPOSE_BOTTOM_SHEET, PassportFlags.ENCRYPT_DATA, PassportFlags.ENCRYPT_DATA_V2, PassportFlags.USER_INFO_MAX_AGE, PassportFlags.SHOW_MASTER_MEMBERS, PassportFlags.MODELS_WITH_AUTHENTICATOR_PROBLEM, PassportFlags.CACHED_CIPHER, PassportFlags.FIX_SILENT_AUTHENTICATOR_CHANGE, PassportFlags.IS_SEND_METRIC_ABOUT_DEPENDENCIES, PassportFlags.CACHED_ACCOUNTS_FROM_DAO, PassportFlags.BLOB_ENCRYPT_ACCOUNT_ROWS)),
            Pair("Compose", listOf(PassportFlags.COMPOSE_BOUNCER_RENDERER, PassportFlags.COMPOSE_CHALLENGE_SCREENS, PassportFlags.COMPOSE_LOGOUT_WHOLE_SCREEN, PassportFlags.COMPOSE_STANDALONE_SLOTH_SCREEN, PassportFlags.COMPOSE_ACCOUNT_UPGRADER_SCREEN, PassportFlags.COMPOSE_DELETE_FOREVER_SCREEN, PassportFlags.COMPOSE_BOUNCER_SLOTH_SCREEN, PassportFlags.COMPOSE_MANAGING_DEVICES_SCREEN, PassportFlags.NO_DARKSIDE_WARM_UP_SCREEN, PassportFlags.COMPOSE_WEB_CARD_SCREEN, PassportFlags.COMPOSE_AUTH_SDK_SLOTH_SCREEN, PassportFlags.COMPOSE_GLOBAL_ROUTER_SCREEN, PassportFlags.COMPOSE_LOGIN_ROUTER_SCREEN)),
            Pair("Web", listOf(PassportFlags.WEB_AM_REG_TYPE, PassportFlags.WEB_AM_USE_BUNDLE_CACHE, PassportFlags.WEB_AM_CLEAR_COOKIE_BEFORE_AUTH)),
            Pair("Registration", listOf(PassportFlags.TURN_SUPERLITE_REG_FROM_PHONE_ON)),
            Pair("Social", listOf(PassportFlags.TURN_SOCIAL_NATIVE_FACEBOOK_ON, PassportFlags.TURN_SOCIAL_NATIVE_GOOGLE_ON, PassportFlags.TURN_SOCIAL_NATIVE_VK_ON, PassportFlags.SOCIAL_REGISTRATION)),
            Pair("Push", listOf(PassportFlags.PUSH_ME, PassportFlags.MAX_PUSH_SUBSCRIPTION_INTERVAL, PassportFlags.MODERN_PUSH_SUBSCRIBER, PassportFlags.PUSH_CODES_MAX_TIMEOUT, PassportFlags.SILENT_PUSH, PassportFlags.SILENT_PUSH_UI_SHOW_DURATION, PassportFlags.SILENT_PUSH_SUBSCRIPTION, PassportFlags.PUSH_ICON, PassportFlags.PUSH_BIG_ICON, PassportFlags.HOST_TOKEN_PROVIDER, PassportFlags.PICTURE_PUSH, PassportFlags.SILENT_CODE_ONLY_FOREGROUND, PassportFlags.SILENT_CODE_FOREGROUND)),
            Pair("Url backups", listOf(PassportFlags.UrlBackup.BACKEND_URL_BACKUP, PassportFlags.UrlBackup.FRONTEND_URL_BACKUP, PassportFlags.UrlBackup.WEB_AM_URL_BACKUP, PassportFlags.UrlBackup.SOCIAL_URL_BACKUP, PassportFlags.UrlBackup.APPLINK_URL_BACKUP)),
            Pair("Link auth", listOf(PassportFlags.LinkAuth.POLLING_ONE_TIME_LIMIT, PassportFlags.LinkAuth.POLLING_DAY_LIMIT, PassportFlags.QR_WITHOUT_QR_SLIDER_FLOW)),
            Pair("Fast Auth Url", listOf(PassportFlags.FAST_AUTH_URL_ACCOUNT_UPGRADE, PassportFlags.FAST_AUTH_URL_PHONE_CONFIRM, PassportFlags.FAST_AUTH_URL_AUTH_QR, PassportFlags.FAST_AUTH_URL_AUTH_QR_WITHOUT_QR_SLIDER, PassportFlags.FAST_AUTH_URL_WEB_URL_PUSH, PassportFlags.FAST_AUTH_URL_AUTH_SDK, PassportFlags.FAST_AUTH_URL_PAY_URL, PassportFlags.FAST_ACCOUNT_DELETE_FOREVER, PassportFlags.ENCRYPT_FAST_AUTH_COOKIE))
        )
        val flagsToSave = mapOf.values.flatten()
        // Only flags with a saved override are reported.
        val overriddenFlags = flagsToSave.filter { flag ->
            savedExperimentsProvider.experimentsOverrides.experimentsOverridesPreferences.contains(flag.key)
        }
        // Values are collected first and written afterwards, so a missing value
        // (IllegalStateException) or an unknown flag type (NoWhenBranchMatchedException)
        // throws with the JSON still untouched.
        val keyValues = ArrayList<Pair<String, Any>>(overriddenFlags.size)
        for (flag2 in overriddenFlags) {
            val key = flag2.key
            val flagRepository = savedExperimentsProvider.flagRepository
            // Boolean, int and string-array flags report their value as read.
            val flagValue: Any? = if (flag2 is BooleanFlag || flag2 is IntFlag || flag2 is JsonArrayOfStringsFlag) {
                // Enum flags report their ordinal, so reordering an enum's constants
                // changes the reported value.
                flagRepository.get(flag2)
            } else if (flag2 is EnumFlag) {
                (flagRepository.get(flag2) as Enum<*>).ordinal
            } else {
                UnmatchedBranch.report()
                return null
            }
            if (flagValue == null) {
                `Random$$ExternalSyntheticBUOutline0`.`m$2`(flag2, "no value for flag ")
                return null
            }
            keyValues.add(Pair(key, flagValue))
        }
        // A key already present in the JSON is overwritten.
        for (pair in keyValues) {
            json.put(pair.first, pair.second)
        }
        return Unit
    }
}
