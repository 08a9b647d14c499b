package com.yandex.browser.lib.slidepanel.details.flex

import androidx.annotation.RawRes
import com.yandex.yazeka.R

/**
 * Flex documents bundled as raw resources. They are opened through "flex-local://<fileName>"
 * uris, which the document fetcher reads from [resId] instead of the network.
 */
enum class LocalDocument(val fileName: String, @RawRes val resId: Int) {
    PROTECT("protect.json", R.raw.protect),
    OFFLINE_PROTECT("offline_protect.json", R.raw.offline_protect),
    TRACKERS_LIST("trackers_list.json", R.raw.trackers_list);

    fun asUrl(): String = "flex-local://$fileName"
}
