package com.yandex.smartcam.util

import android.net.Uri

/**
 * Appends the params that [block] sets on a [QueryParamsBuilder] to [builder]: app params, then user
 * params, then "family" when a content filtration level is set, then the extra params, in the order
 * CommonParamsHelper merges them.
 */
internal fun appendSmartcamQueryParams(builder: Uri.Builder, block: QueryParamsBuilder.() -> Any?) {
    val params = QueryParamsBuilder().apply { block() }
    params.appInfoParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    params.userInfoParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    params.contentFiltrationParam?.let { builder.appendQueryParameter("family", it.toString()) }
    params.extraParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
}
