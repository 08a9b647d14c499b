/*
 * Public, field-less serializable Action subtype, visible outside its module, unlike the internal
 * ones.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
class ExpandSlidePanelAction : Action()
