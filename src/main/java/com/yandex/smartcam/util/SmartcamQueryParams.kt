package com.yandex.smartcam.util

import android.net.Uri

/**
 * Appends the params that [block] sets on a [QueryParamsBuilder] to [builder], merged by
 * [addCommonParams] (app params, user params, "family", "platform", then the extra params).
 */
internal fun appendSmartcamQueryParams(builder: Uri.Builder, block: QueryParamsBuilder.() -> Any?) {
    linkedMapOf<String, String>().apply { addCommonParams { block() } }
        .forEach { (key, value) -> builder.appendQueryParameter(key, value) }
}
