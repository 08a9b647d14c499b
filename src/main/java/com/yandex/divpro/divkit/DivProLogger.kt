/*
 * Logs clicks and visibility events. Each event first goes to the optional logger in params. If
 * the action has a URL, it is then evaluated and requested with a GET in its own coroutine on the
 * IO dispatcher, with retries.
 */
package com.yandex.divpro.divkit

import android.net.Uri
import android.view.View
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivVisibilityAction
import com.yandex.divpro.DivProParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

internal class DivProLogger(
  private val httpClient: OkHttpClient,
  private val params: DivProParams,
  private val coroutineScope: CoroutineScope,
) : Div2Logger {
  override fun logClick(
    view: Div2View,
    resolver: ExpressionResolver,
    target: View,
    action: DivAction
  ) {
    params.logger?.logClick(view, resolver, target, action)

    action.logUrl?.evaluate(resolver)?.let(::logUrl)
  }

  internal fun logUrl(url: Uri) {
    coroutineScope.launch(Dispatchers.IO) {
      val request = Request
        .Builder()
        .url(url.toString())
      // Waits between attempts are 1 s, then 4 s, 16 s, 64 s and so on.
      tryLogUrl(request, 1_000L)
    }
  }

  override fun logViewShown(
    view: Div2View,
    resolver: ExpressionResolver,
    target: View,
    action: DivVisibilityAction
  ) {
    params.logger?.logViewShown(view, resolver, target, action)

    action.url?.evaluate(resolver)?.let(::logUrl)
  }

  // Retries until the request goes through, waiting four times longer before each new attempt.
  private suspend fun tryLogUrl(requestBuilder: Request.Builder, timeout: Long) {
    // Only a thrown exception counts as a failure, so any HTTP response ends the retries whatever
    // its status. A fresh call is made for each attempt because an OkHttp call can execute only
    // once.
    val response = runCatching { httpClient.newCall(requestBuilder.build()).execute() }

    if (response.isSuccess) return
    delay(timeout)
    tryLogUrl(requestBuilder, timeout * 4)
  }
}
