package com.yandex.iot.web.domain.cookie

/**
 * A cookie as the web cookie manager holds it for a url: its name, value and the domain it was
 * set on. RuinAuthFromWebUseCase reads these and writes rewritten copies back.
 */
data class WebCookie(
    val key: String,
    val value: String,
    val domain: String,
) : Cookie() {

    /** The Set-Cookie form that the web cookie manager's setCookie takes. */
    fun serialize(): String = "$key=$value; domain=$domain"
}

/** Whether a cookie domain starts with a dot, that is, it was set for the host's subdomains too. */
val String.hostStartsWithDot: Boolean
    get() = startsWith(".")
