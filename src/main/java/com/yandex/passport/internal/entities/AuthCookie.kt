package com.yandex.passport.internal.entities

import com.yandex.passport.common.core.Uid

/**
 * The auth cookies the backend gave an account for a host (GetCookieByTokenUseCase builds it,
 * UpdateAuthCookiePerformer stores its cookies).
 */
data class AuthCookie(
    val uid: Uid,
    val cookies: List<String>,
    val host: String,
)
