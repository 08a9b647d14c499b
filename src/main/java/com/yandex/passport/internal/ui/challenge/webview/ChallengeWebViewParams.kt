package com.yandex.passport.internal.ui.challenge.webview

/** What the challenge's web view opens, the url that ends it, and whether the screen keeps its orientation. */
data class ChallengeWebViewParams(
    val startUrl: String,
    val returnUrl: String,
    val shouldLockOrientation: Boolean,
)
