package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

/**
 * Действие: navigate the active tab to a Sovetnik deep link
 *
 * @param link Deep link
 * @param headers Headers
 * @param animated Whether to notify about scheduled navigation; treated as true when null
 * @param pageTitle Page title
 */
@Serializable
data class SovetnikActiveTabDeepLinkNavigationAction(
    val link: String,
    val headers: Map<String, String>?,
    val animated: Boolean?,
    val pageTitle: String?,
) : Action()
