package com.yandex.auth.authenticator.unilink

import com.yandex.auth.authenticator.common.Uri
import io.ktor.http.decodeURLQueryComponent
import java.util.Locale

/**
 * Создание ссылок приложения и разбор их параметров [QueryParams].
 */
object AppLinkBuilder {

    private const val PROD_HOST = "key.yandex.ru"
    /**
     * HOSTS holds only PROD_HOST, and isOfSupportedHosts lowercases the host before comparing, so
     * a host matches only if it equals PROD_HOST apart from letter case.
     */
    private val HOSTS = setOf(PROD_HOST)

    private const val PATH = "/am/key/authenticator"

    /**
     * Создание ссылки вида: {[Schemes]}{://[host]}{[path]}?[QueryParams]=`{(value)}`&...
     */
    fun buildMask(
        scheme: Schemes,
        host: String = PROD_HOST,
        path: String = PATH,
        params: Set<QueryParams> = emptySet()
    ): String {
        val queryParams = params.map { it.value }
            .ifEmpty { null }
            ?.joinToString(prefix = "?", separator = "&") {
                "$it={$it}"
            }
            .orEmpty()

        return "$scheme://$host$path$queryParams"
    }

    /**
     * Создание ссылки вида: {[Schemes]}{://[host]}{[path]}?[QueryParams]=значение&...
     */
    fun buildRoute(
        scheme: Schemes,
        host: String = PROD_HOST,
        path: String = PATH,
        params: Map<QueryParams, String> = emptyMap()
    ): String {
        // Keys become their raw names through QueryParams.toString, and values are placed after
        // '=' as given; an empty map gives no query part at all.
        val queryParams = params.mapKeys {
            it.key.toString()
        }.ifEmpty { null }
            ?.let {
                it.toList().joinToString(prefix = "?", separator = "&") { (k, v) ->
                    "$k=$v"
                }
            }
            .orEmpty()
        return "$scheme://$host$path$queryParams"
    }

    /**
     * Вытаскиваем параметры из универсальной ссылки
     */
    fun extractSupportedQueryParamsFromUri(uri: Uri): Map<QueryParams, String> {
        // Only names declared in QueryParams are looked up, so unknown keys are ignored and
        // missing ones are dropped; both track id spellings can come back together.
        return QueryParams.values().mapNotNull { queryParam ->
            uri.query[queryParam.value]?.decodeURLQueryComponent()?.let {
                queryParam to it
            }
        }.toMap()
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    fun isOfSupportedHosts(uri: Uri) = HOSTS.contains(uri.host.lowercase(Locale.ROOT))

    enum class QueryParams(internal val value: String) {
        TRACK_ID_V1("trackId"),
        TRACK_ID_V2("track_id"),
        UID("uid"),
        LOGIN("machine_readable_login"),
        RETPATH("retPath");

        override fun toString() = value
    }

    enum class Schemes(internal val value: String) {
        HTTPS("https"),
        CUSTOM("yandexkey");

        override fun toString(): String {
            return value
        }

        companion object {

            /**
             * @param isHttpsScheme true - universal link, false -- deep link
             */
            fun from(isHttpsScheme: Boolean) =
                if (isHttpsScheme) {
                    HTTPS
                } else {
                    CUSTOM
                }

            /**
             * Matches the raw value in any letter case; any other scheme gives null.
             */
            fun from(uri: Uri): Schemes? =
                uri.scheme.lowercase(Locale.ROOT).let { scheme ->
                    values().firstOrNull { it.value == scheme }
                }
        }
    }
}
