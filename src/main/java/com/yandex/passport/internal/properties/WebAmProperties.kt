package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Settings of the web login screens: which fallbacks to native screens they skip, and a test id. */
@Parcelize
data class WebAmProperties(
    val ignoreUnsupportedLanguageFallback: Boolean,
    val ignoreWebViewCrashFallback: Boolean,
    val ignoreExperimentSettingsFallback: Boolean,
    val ignoreBackToNativeFallback: Boolean,
    val testId: String?,
    val isClearCookiesBeforeAuthorization: Boolean,
) : Parcelable
