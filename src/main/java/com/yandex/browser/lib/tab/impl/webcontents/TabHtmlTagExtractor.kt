/*
 * Runs a script in a tab's page and passes a non-blank result to onGetCallback. It caches that
 * result per committed URL, so repeat calls on the same page reuse it. The cache is dropped, and
 * onResetCallback fires, when the script yields blank, when the URL fails the checker, or when a
 * load starts on another host or path.
 */
package com.yandex.browser.lib.tab.impl.webcontents

import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL

internal class TabHtmlTagExtractor(
    val webContents: WebContents,
    val script: String,
    val isSuitableUrlChecker: (GURL) -> Boolean,
    val onGetCallback: (String) -> Unit,
    val onResetCallback: () -> Unit
) : WebContentsObserver(webContents) {
    /**
     * The last script result and the page URL it was taken on.
     */
    private var lastResult: ScriptResult? = null

    fun tryRunScript() {
        // A cache hit needs an exact spec match and a non-blank stored result.
        if (lastResult != null && lastResult?.url?.spec == webContents.lastCommittedUrl.spec && lastResult?.result?.isNotBlank() == true) {
            lastResult?.let { onGetCallback(it.result) }
        } else {
            if (isSuitableUrlChecker(webContents.lastCommittedUrl)) {
                // JavaScript is allowed only around the call that queues the script. The callback
                // may run later and stores the URL committed at that moment.
                webContents.setAllowJavaScriptExecution(true)
                webContents.evaluateJavaScript(script) { result ->
                    if (result.isNullOrBlank()) {
                        lastResult = null
                        onResetCallback()
                    } else {
                        lastResult = ScriptResult(result, webContents.lastCommittedUrl)
                        onGetCallback(result)
                    }
                }
                webContents.setAllowJavaScriptExecution(false)
            } else {
                lastResult = null
                onResetCallback()
            }
        }
    }

    override fun primaryMainDocumentElementAvailable() {
        tryRunScript()
    }

    override fun didFinishNavigationInPrimaryMainFrame(navigation: NavigationHandle) {
        // Навигация назад/вперёд
        if (navigation.mPageTransition and 0x1000000 != 0) {
            tryRunScript()
        }
    }

    override fun didStartLoading(url: GURL) {
        val savedUrl = lastResult?.url
        // Only host and path are compared, so going from /a?x=1 to /a?x=2 keeps the cached result.
        if (savedUrl == null || savedUrl.host != url.host
            || savedUrl.path != url.path
        ) {
            lastResult = null
            onResetCallback()
        }
    }
}

internal class ScriptResult(val result: String, val url: GURL)
