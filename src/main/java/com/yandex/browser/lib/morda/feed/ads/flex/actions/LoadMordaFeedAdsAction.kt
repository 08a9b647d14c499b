/*
 * Serializable flex action requesting feed ads for an ad unit and a post count.
 */
package com.yandex.browser.lib.morda.feed.ads.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class LoadMordaFeedAdsAction(
    val adUnitId: String,
    val postsCount: Int
) : Action()
