/*
 * Pairs a page title with an integer offset into a video.
 */
package com.yandex.browser.tutorial.video

data class PageInfo(
    val title: String,
    @JvmField val offsetInVideo: Int
)
