package com.yandex.feed.advertisement

import flex.core.model.Action
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Opens [applink] in another app; [fallbackAction] is dispatched after every outcome.
 */
@Serializable
data class ApplinkNavigationAction(
    val applink: String,
    @Polymorphic val fallbackAction: Action,
) : Action()
