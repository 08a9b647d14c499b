package com.yandex.browser.net

import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.lib.net.`UrlLoader$Response`
import com.yandex.browser.lib.net.start
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Performs one http request through the browser's url loader and returns its
 * [`UrlLoader$Response`], also for an http error status. [method] is the loader's method code,
 * [formData] the body with its content type.
 */
class HttpRequestPerformer {

    suspend fun request(
        url: String,
        method: Int,
        formData: HttpFormData?,
        headers: Map<String, String>?,
    ): Any = withContext(Dispatchers.Main) {
        val builder = SimpleUrlLoader.Builder(url)
        builder.mMethod = method
        builder.mAllowHttpErrorResults = true
        if (formData != null) {
            builder.mBody = formData.mContent
            builder.mBodyContentType = formData.mContentType
        }
        if (headers != null) {
            @Suppress("UNCHECKED_CAST")
            (builder.mHeaders as MutableMap<String, String>).putAll(headers)
        }
        builder.start().getOrThrow()
    }
}
