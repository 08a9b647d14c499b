/*
 * Serializable action holding a source string, a required success action and a nullable failure
 * action.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class AuthAction(
    /**
     * Источник авторизации.
     */
    val source: String,
    @Contextual val onSuccess: Action,
    @Contextual val onFailure: Action?
) : Action()
