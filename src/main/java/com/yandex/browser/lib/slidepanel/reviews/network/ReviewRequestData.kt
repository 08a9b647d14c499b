/*
 * Holds a host together with an isEcom flag; it is not marked @Serializable.
 */
package com.yandex.browser.lib.slidepanel.reviews.network

data class ReviewRequestData(
    val host: String,
    val isEcom: Boolean
)
