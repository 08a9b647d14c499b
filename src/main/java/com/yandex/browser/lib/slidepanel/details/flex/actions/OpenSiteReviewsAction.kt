/*
 * Serializable Action subtype with no fields; as a plain class, instances compare by identity.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action

import kotlinx.serialization.Serializable

@Serializable
internal class OpenSiteReviewsAction : Action()
