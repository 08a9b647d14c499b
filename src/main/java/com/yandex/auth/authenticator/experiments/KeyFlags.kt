/*
 * Declares the app's known flags with their keys and defaults, and groups them by category for
 * listing. The three boolean flags default to false, and the three QR tracking flags default to
 * fixed tracker strings. FlagsHelper exposes these same objects as typed properties on
 * FlagRepository.
 */
package com.yandex.auth.authenticator.experiments

object KeyFlags {

    val ENABLE_PICUTRE_PUSH = BooleanFlag(
        key = "enable_picture_push",
        defaultValue = false
    )

    val ENABLE_PICTURE_PRELOAD = BooleanFlag(
        key = "enable_picture_preload",
        defaultValue = false
    )

    val ENABLE_PROVIDE_PUSH_TOKENS_FROM_HOST  = BooleanFlag(
        key = "enable_provide_push_tokens_from_host",
        defaultValue = false
    )

    val TRACKS_WITH_AUTH_QR_PROD = StringFlag(
        key = "tracks_with_auth_qr_prod",
        defaultValue = "redirect.appmetrica.yandex.com/serve/PROD_TRACKER_ID,APP_ID.redirect.appmetrica.yandex.com/passport.yandex.ru/am/push/qrsecure"
    )

    val TRACKS_WITH_AUTH_QR_TEST = StringFlag(
        key = "tracks_with_auth_qr_test",
        defaultValue = "redirect.appmetrica.yandex.com/serve/TEST_TRACKER_ID,APP_ID.redirect.appmetrica.yandex.com/login-test.example/am/push/qrsecure",
    )

    val TRACKS_WITH_AUTH_QR_RC = StringFlag(
        key = "tracks_with_auth_qr_rc",
        defaultValue = "redirect.appmetrica.yandex.com/serve/RC_TRACKER_ID"
    )

    /**
     * Builds a new map on each call, keyed by group name. Every flag declared above appears in
     * exactly one group, six in all, so a new flag must be added here to be listed.
     */
    fun allFlags(): Map<String, List<Flag<*>>> {
        return mapOf(
            "PUSH" to listOf(
                ENABLE_PICUTRE_PUSH,
                ENABLE_PROVIDE_PUSH_TOKENS_FROM_HOST
            ),
            "QR_TRACKING" to listOf(
                TRACKS_WITH_AUTH_QR_PROD,
                TRACKS_WITH_AUTH_QR_TEST,
                TRACKS_WITH_AUTH_QR_RC
            ),
            "OTHER" to listOf(
                ENABLE_PICTURE_PRELOAD
            )
        )
    }
}
