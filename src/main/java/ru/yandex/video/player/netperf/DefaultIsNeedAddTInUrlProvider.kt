package ru.yandex.video.player.netperf

/**
 * The cookie-name filter the cookie helper builds (YandexCookiesUtil): a cookie is kept when its
 * name is one of [cookieNames].
 */
class DefaultIsNeedAddTInUrlProvider(private val cookieNames: Set<String>) : (String) -> Boolean {
    override fun invoke(name: String): Boolean = name in cookieNames
}
