package com.yandex.browser.lib.slidepanel.reviews.network

/** A reviews request that the network layer could not serve; [message] says why. */
open class ReviewsNetworkLayerException(override val message: String) : Exception(message) {

    /** The host has no reviews to load. */
    class ReviewsNotSupportedException(message: String) : ReviewsNetworkLayerException(message)
}
