package com.yandex.browser.tabs.navigation

import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.tabs.navigation.external.ExternalAppNavigationProcessor
import com.yandex.browser.tabs.navigation.external.ExternalAppNavigationProcessor.ProcessResult
import java.util.Locale

private const val ANDROID_APP_PATH = "android-app://"

class ExternalAppUrlProcessor : ExternalAppNavigationProcessor {
    override fun process(params: ExternalNavigationParams): ProcessResult {
        val url = params.url
        val result = if(!url.startsWith(ANDROID_APP_PATH)) {
            null
        } else {
            // The prefix was checked above, so the fallback argument of substringAfter is never
            // used here.
            val externalAppNavigationUris = url
                .substringAfter(ANDROID_APP_PATH, url)
                .split('/')
            when {
                externalAppNavigationUris.size < 3 -> {
                    ProcessResult(shouldNotOverride = true)
                }
                // Locale.ROOT makes "HTTPS" match on any device locale.
                externalAppNavigationUris[1].lowercase(Locale.ROOT).let { it == "https" || it == "http" } -> {
                    val targetUrl = "${externalAppNavigationUris[1].lowercase(Locale.ROOT)}://${
                        externalAppNavigationUris.slice(2 until externalAppNavigationUris.size).joinToString("/")
                    }"
                    if (UrlUtils.isValidWebUrl(targetUrl)) {
                        ProcessResult(targetUrl)
                    } else {
                        ProcessResult(shouldNotOverride = true)
                    }
                }
                else -> {
                    ProcessResult(shouldNotOverride = true)
                }
            }
        }
        // Null only when the URL lacked the prefix.
        return result ?: ProcessResult()
    }
}
