/*
 * Declares a serializable action, registered under its serial name, carrying a mute flag and an
 * optional variable name.
 */
package com.yandex.lib.the.feed.flex.actionhandler

import flex.core.model.Action
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ListVideoPlayerAudioSessionAction")
data class ListVideoPlayerAudioSessionAction(
    val muteOtherApps: Boolean,
    val soundOnVariableName: String?,
) : Action()
