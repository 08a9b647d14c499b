/*
 * Serializable Action subtype with no fields, so only its type carries meaning.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
class OnPullToRefreshAction : Action()
