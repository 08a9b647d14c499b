/*
 * Serializable action carrying an optional title, message and link for a bug report, with the link
 * label defaulting to "Link".
 */
package com.yandex.lib.listvideoplayer.actionhandler

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal data class ListVideoPlayerBugReportAction(
    val title: String? = null,
    val message: String? = null,
    val linkTitle: String = "Link",
    val link: String? = null
) : Action()
