/*
 * Extension properties give a typed shorthand for each KeyFlags entry. Each one reads through
 * FlagRepository.get, so it returns the current-session value or the flag's default.
 */
package com.yandex.auth.authenticator.experiments

val FlagRepository.enablePicturePreload: Boolean get() = get(KeyFlags.ENABLE_PICTURE_PRELOAD)
val FlagRepository.enablePicturePush: Boolean get() = get(KeyFlags.ENABLE_PICUTRE_PUSH)
val FlagRepository.enableProvidePushTokensFromHost: Boolean get() = get(KeyFlags.ENABLE_PROVIDE_PUSH_TOKENS_FROM_HOST)
val FlagRepository.tracksWithAuthQrProd: String get() = get(KeyFlags.TRACKS_WITH_AUTH_QR_PROD)
val FlagRepository.tracksWithAuthQrRc: String get() = get(KeyFlags.TRACKS_WITH_AUTH_QR_RC)
val FlagRepository.tracksWithAuthQrTest: String get() = get(KeyFlags.TRACKS_WITH_AUTH_QR_TEST)
