/*
 * Another internal, field-less serializable Action subtype, distinguished only by its type.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal class DropCacheOnHideAction : Action()
