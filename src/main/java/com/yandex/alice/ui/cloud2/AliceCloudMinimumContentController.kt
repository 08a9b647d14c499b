/*
 * Contract for collapsing the cloud to minimum content, with default URI rules and an optional
 * music-bar click hook.
 */
package com.yandex.alice.ui.cloud2

import android.net.Uri
import com.yandex.alice.model.VinsDirectiveKind

interface AliceCloudMinimumContentController {

    fun showMinimumContent()

    fun shouldCollapseToMinimumContent(kind: VinsDirectiveKind): Boolean

    fun shouldCollapseToMinimumContent(uri: Uri): Boolean =
        uri.scheme != "musicsdk" && (uri.scheme != "dialog-action" || "open_uri" in uri.toString())

    fun onClickInMusicBar(): Unit = Unit

}
