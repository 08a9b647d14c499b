/*
 * Declares an internal, field-less serializable Action subtype whose instances carry no data.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal class CloseDetailsAction : Action()
