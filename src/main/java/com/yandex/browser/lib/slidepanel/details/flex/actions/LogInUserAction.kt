/*
 * Serializable Action subtype with optional success and error actions, each serialized by a
 * contextual serializer supplied at runtime.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal class LogInUserAction(
    @Contextual val onSuccessAction: Action?,
    @Contextual val onErrorAction: Action?
) : Action()
