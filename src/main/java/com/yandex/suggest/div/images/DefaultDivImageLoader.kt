/*
 * Adapts the image manager to the div image loader contract. Each load builds a network image
 * request and starts it with a callback that forwards to the div event. It returns a reference
 * that can cancel that request. The provider must yield an ImageManagerImpl, since its result is
 * cast.
 */
package com.yandex.suggest.div.images

import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import com.yandex.images.ImageManagerImpl
import javax.inject.Provider
import com.yandex.images.NetImageCreator

import flex.engine.event.tracker.Event

class DefaultDivImageLoader(
    val imageManager: Provider<*>
) : DivImageLoader {

    /**
     * Delegates with priority 0, which the mapping in the three-argument overload keeps at 0.
     */
    override fun loadImage(url: String, event: Event): LoadReference {
        return loadImage(url, event, 0)
    }

    override fun loadImageBytes(url: String, event: Event): LoadReference {
        return loadImageBytes(url, event, 0)
    }

    override fun loadImage(url: String, event: Event, priority: Int): LoadReference {
        val netImage = NetImageCreator(
            url,
            imageManager.get() as ImageManagerImpl)
        // Only -1 is kept; any other priority, for example 5 or 0, becomes 0.
        netImage.mNetImage.mPriority = if (priority != -1) 0 else -1
        netImage.intoImpl(
            null,
            DivKitImageUtilsAliceKitCallback(event))
        return DefaultDivImageLoaderLoadReference(netImage)
    }

    override fun loadImageBytes(url: String, event: Event, priority: Int): LoadReference {
        val netImage = NetImageCreator(
            url,
            imageManager.get() as ImageManagerImpl)
        // Same flow as loadImage, except that the request also asks for the image bytes.
        netImage.mNetImage.mWithBytes = true
        netImage.mNetImage.mPriority = if (priority != -1) 0 else -1
        netImage.intoImpl(
            null,
            DivKitImageUtilsAliceKitCallback(event))
        return DefaultDivImageLoaderLoadReference(netImage)
    }
}
