/*
 * Defines the flags that FlagRepository reads. Each is a key, a value type and a default that
 * applies when no store holds a value that parses for that type. Reading one means
 * FlagRepository[flag], which tries the overrides, then the current session, then the fetched
 * experiments. Keys form one flat space across the nested groups, so two flags sharing a key would
 * read the same stored value.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.ui.domik.webam.WebAmRegistrationType

/** The flags the passport code reads through FlagRepository, with their plainest defaults. */
object PassportFlags {
    @JvmField val CREATE_PROFILE_IN_MASTER = BooleanFlag("create_profile_in_master", false)
    @JvmField val MAKE_TOKEN_MASTER_IN_BACKGROUND = BooleanFlag("make_token_master_in_background", false)
    /**
     * IntFlag values parse with toIntOrNull. A stored 15 gives 15, while a stored 15.5 or an empty
     * string is skipped and the next store is tried; the result is 0 when no store parses.
     */
    @JvmField val MAKE_MASTER_COOL_DOWN_SHORT_MINUTES = IntFlag("make_master_cool_down_short_minutes", 0)
    @JvmField val MAKE_MASTER_COOL_DOWN_LONG_MINUTES = IntFlag("make_master_cool_down_long_minutes", 0)
    @JvmField val ESIA_BINDING_APP_TO_APP = BooleanFlag("esia_binding_app_to_app", false)
    @JvmField val SLOTH_LOGIN_UPGRADE = BooleanFlag("sloth_login_upgrade", false)
    @JvmField val SSO_DISABLED = BooleanFlag("sso_disabled", false)
    @JvmField val REGISTRATION_LOGIN_CREATION = BooleanFlag("registration_login_creation", false)
    @JvmField val WEBCARD_ANIMATION_ENABLED = BooleanFlag("webcard_animation_enabled", false)
    @JvmField val SKIP_INITIAL_LOADING = BooleanFlag("skip_initial_loading", false)
    /**
     * Stored as the text of a JSON array: for example, ["a","b"] reads as a two-element list. Text
     * that is not a JSON array is skipped, which leaves the empty list when no store has one.
     */
    @JvmField val AUTH_SDK_PACKAGES = JsonArrayOfStringsFlag("auth_sdk_packages", emptyList())
    @JvmField val FORCE_UPGRADE = BooleanFlag("force_upgrade", false)
    @JvmField val CREDENTIAL_MANAGER_FOR_AUTOLOGIN = BooleanFlag("credential_manager_for_autologin", false)
    @JvmField val SAVE_LOCAL = BooleanFlag("save_local", false)
    @JvmField val DEAR_DIARY = BooleanFlag("dear_diary", false)
    @JvmField val CHALLENGE = BooleanFlag("challenge", false)
    @JvmField val X_TOKEN_ROTATION = BooleanFlag("x_token_rotation", false)
    @JvmField val WEBAUTHN_EXPAND_AVAILABILITY = BooleanFlag("webauthn_expand_availability", false)
    @JvmField val LOGOUT_COMPOSE_BOTTOM_SHEET = BooleanFlag("logout_compose_bottom_sheet", false)
    /**
     * ENCRYPT_DATA and ENCRYPT_DATA_V2 have separate keys, so each store sets each of them apart
     * from the other.
     */
    @JvmField val ENCRYPT_DATA = BooleanFlag("encrypt_data", false)
    @JvmField val ENCRYPT_DATA_V2 = BooleanFlag("encrypt_data_v2", false)
    @JvmField val MODELS_WITH_ENCRYPT_DATA = JsonArrayOfStringsFlag("models_with_encrypt_data", emptyList())
    @JvmField val USER_INFO_MAX_AGE = IntFlag("user_info_max_age", 0)
    @JvmField val SHOW_MASTER_MEMBERS = BooleanFlag("show_master_members", false)
    @JvmField val MODELS_WITH_AUTHENTICATOR_PROBLEM = JsonArrayOfStringsFlag("models_with_authenticator_problem", emptyList())
    @JvmField val CACHED_CIPHER = BooleanFlag("cached_cipher", false)
    @JvmField val FIX_SILENT_AUTHENTICATOR_CHANGE = BooleanFlag("fix_silent_authenticator_change", false)
    @JvmField val IS_SEND_METRIC_ABOUT_DEPENDENCIES = BooleanFlag("is_send_metric_about_dependencies", false)
    @JvmField val CACHED_ACCOUNTS_FROM_DAO = BooleanFlag("cached_accounts_from_dao", false)
    @JvmField val BLOB_ENCRYPT_ACCOUNT_ROWS = BooleanFlag("blob_encrypt_account_rows", false)

    @JvmField val COMPOSE_BOUNCER_RENDERER = BooleanFlag("compose_bouncer_renderer", false)
    @JvmField val COMPOSE_CHALLENGE_SCREENS = BooleanFlag("compose_challenge_screens", false)
    @JvmField val COMPOSE_LOGOUT_WHOLE_SCREEN = BooleanFlag("compose_logout_whole_screen", false)
    @JvmField val COMPOSE_STANDALONE_SLOTH_SCREEN = BooleanFlag("compose_standalone_sloth_screen", false)
    @JvmField val COMPOSE_ACCOUNT_UPGRADER_SCREEN = BooleanFlag("compose_account_upgrader_screen", false)
    @JvmField val COMPOSE_DELETE_FOREVER_SCREEN = BooleanFlag("compose_delete_forever_screen", false)
    @JvmField val COMPOSE_BOUNCER_SLOTH_SCREEN = BooleanFlag("compose_bouncer_sloth_screen", false)
    @JvmField val COMPOSE_MANAGING_DEVICES_SCREEN = BooleanFlag("compose_managing_devices_screen", false)
    @JvmField val NO_DARKSIDE_WARM_UP_SCREEN = BooleanFlag("no_darkside_warm_up_screen", false)
    @JvmField val COMPOSE_WEB_CARD_SCREEN = BooleanFlag("compose_web_card_screen", false)
    @JvmField val COMPOSE_AUTH_SDK_SLOTH_SCREEN = BooleanFlag("compose_auth_sdk_sloth_screen", false)
    @JvmField val COMPOSE_GLOBAL_ROUTER_SCREEN = BooleanFlag("compose_global_router_screen", false)
    @JvmField val COMPOSE_LOGIN_ROUTER_SCREEN = BooleanFlag("compose_login_router_screen", false)

    /**
     * Stored as an ordinal, not a name. A stored 0 gives the first constant declared in
     * WebAmRegistrationType. An ordinal outside the constants, or text that is not a number, falls
     * through to the next store and then to Portal. Reordering the enum's constants changes what
     * stored ordinals mean.
     */
    @JvmField val WEB_AM_REG_TYPE = EnumFlag("web_am_reg_type", WebAmRegistrationType.Portal)
    @JvmField val WEB_AM_USE_BUNDLE_CACHE = BooleanFlag("web_am_use_bundle_cache", false)
    @JvmField val WEB_AM_CLEAR_COOKIE_BEFORE_AUTH = BooleanFlag("web_am_clear_cookie_before_auth", false)

    @JvmField val TURN_SUPERLITE_REG_FROM_PHONE_ON = BooleanFlag("turn_superlite_reg_from_phone_on", false)

    @JvmField val TURN_SOCIAL_NATIVE_FACEBOOK_ON = BooleanFlag("turn_social_native_facebook_on", false)
    @JvmField val TURN_SOCIAL_NATIVE_GOOGLE_ON = BooleanFlag("turn_social_native_google_on", false)
    @JvmField val TURN_SOCIAL_NATIVE_VK_ON = BooleanFlag("turn_social_native_vk_on", false)
    @JvmField val SOCIAL_REGISTRATION = BooleanFlag("social_registration", false)

    /**
     * The push flags mix booleans and IntFlags, and every one of them reads through the same three
     * stores, so an override for push_me wins over a fetched experiment value for it.
     */
    @JvmField val PUSH_ME = BooleanFlag("push_me", false)
    @JvmField val MAX_PUSH_SUBSCRIPTION_INTERVAL = IntFlag("max_push_subscription_interval", 0)
    @JvmField val MODERN_PUSH_SUBSCRIBER = BooleanFlag("modern_push_subscriber", false)
    @JvmField val PUSH_CODES_MAX_TIMEOUT = IntFlag("push_codes_max_timeout", 0)
    @JvmField val SILENT_PUSH = BooleanFlag("silent_push", false)
    @JvmField val SILENT_PUSH_UI_SHOW_DURATION = IntFlag("silent_push_ui_show_duration", 0)
    @JvmField val SILENT_PUSH_SUBSCRIPTION = BooleanFlag("silent_push_subscription", false)
    @JvmField val PUSH_ICON = BooleanFlag("push_icon", false)
    @JvmField val PUSH_BIG_ICON = BooleanFlag("push_big_icon", false)
    @JvmField val HOST_TOKEN_PROVIDER = BooleanFlag("host_token_provider", false)
    @JvmField val PICTURE_PUSH = BooleanFlag("picture_push", false)
    @JvmField val SILENT_CODE_ONLY_FOREGROUND = BooleanFlag("silent_code_only_foreground", false)
    @JvmField val SILENT_CODE_FOREGROUND = BooleanFlag("silent_code_foreground", false)

    @JvmField val QR_WITHOUT_QR_SLIDER_FLOW = BooleanFlag("qr_without_qr_slider_flow", false)

    /**
     * Each fast-auth flag has its own key, so turning one on leaves the others at false.
     */
    @JvmField val FAST_AUTH_URL_ACCOUNT_UPGRADE = BooleanFlag("fast_auth_url_account_upgrade", false)
    @JvmField val FAST_AUTH_URL_PHONE_CONFIRM = BooleanFlag("fast_auth_url_phone_confirm", false)
    @JvmField val FAST_AUTH_URL_AUTH_QR = BooleanFlag("fast_auth_url_auth_qr", false)
    @JvmField val FAST_AUTH_URL_AUTH_QR_WITHOUT_QR_SLIDER = BooleanFlag("fast_auth_url_auth_qr_without_qr_slider", false)
    @JvmField val FAST_AUTH_URL_WEB_URL_PUSH = BooleanFlag("fast_auth_url_web_url_push", false)
    @JvmField val FAST_AUTH_URL_AUTH_SDK = BooleanFlag("fast_auth_url_auth_sdk", false)
    @JvmField val FAST_AUTH_URL_PAY_URL = BooleanFlag("fast_auth_url_pay_url", false)
    @JvmField val FAST_ACCOUNT_DELETE_FOREVER = BooleanFlag("fast_account_delete_forever", false)
    @JvmField val ENCRYPT_FAST_AUTH_COOKIE = BooleanFlag("encrypt_fast_auth_cookie", false)

    /**
     * Nested objects group the URL backup lists for access as
     * PassportFlags.UrlBackup.BACKEND_URL_BACKUP and so on. Their keys carry no group prefix, so
     * they share the flat key space with every other flag here.
     */
    object UrlBackup {
        @JvmField val BACKEND_URL_BACKUP = JsonArrayOfStringsFlag("backend_url_backup", emptyList())
        @JvmField val FRONTEND_URL_BACKUP = JsonArrayOfStringsFlag("frontend_url_backup", emptyList())
        @JvmField val WEB_AM_URL_BACKUP = JsonArrayOfStringsFlag("web_am_url_backup", emptyList())
        @JvmField val SOCIAL_URL_BACKUP = JsonArrayOfStringsFlag("social_url_backup", emptyList())
        @JvmField val APPLINK_URL_BACKUP = JsonArrayOfStringsFlag("applink_url_backup", emptyList())
    }

    /**
     * Grouped for access as PassportFlags.LinkAuth.POLLING_DAY_LIMIT and the like. Both limits
     * read 0 until some store holds an integer for their keys.
     */
    object LinkAuth {
        @JvmField val POLLING_ONE_TIME_LIMIT = IntFlag("polling_one_time_limit", 0)
        @JvmField val POLLING_DAY_LIMIT = IntFlag("polling_day_limit", 0)
    }
}
