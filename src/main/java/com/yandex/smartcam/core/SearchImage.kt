/*
 * Holds an image Uri with its source and optional search fields; params default empty.
 */
package com.yandex.smartcam.core

import android.net.Uri

data class SearchImage(
    val uri: Uri,
    val from: SearchImageFrom,
    val mode: String? = null,
    val cbirId: String? = null,
    val mmSearchText: String? = null,
    val params: Map<*, *> = emptyMap<String, String>()
)
