/*
 * Serializable action holding an encrypted URL that the billing handler sends.
 */
package com.yandex.feed.advertisement

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class AdvertisementBillingAction(val encryptedUrl: String) : Action()
