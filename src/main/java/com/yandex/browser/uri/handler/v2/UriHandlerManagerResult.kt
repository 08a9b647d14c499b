/*
 * Outcome of URI handling: either a wrapped legacy UriHandlerResult, or no fitting handler,
 * keeping the uri, from and optional args.
 */
package com.yandex.browser.uri.handler.v2

import android.net.Uri
import android.os.Bundle

import com.yandex.browser.uri.handler.UriHandlerResult

sealed interface UriHandlerManagerResult {
    data class Legacy(val result: UriHandlerResult) : UriHandlerManagerResult
    data class NoSuitableHandler(val uri: Uri, val from: Int, val args: Bundle?) : UriHandlerManagerResult
}
