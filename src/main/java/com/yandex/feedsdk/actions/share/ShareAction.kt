/*
 * Serializable action that holds a list of share entries, each a type string plus a data string.
 */
package com.yandex.feedsdk.actions.share

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal data class ShareAction(
    val items: List<ShareData>,
) : Action() {

    @Serializable
    data class ShareData(
        val type: String,
        val data: String,
    )
}
