/*
 * A serializable flex action that holds the text to be shared.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal class ShareTextAction(
    val text: String
) : Action()
