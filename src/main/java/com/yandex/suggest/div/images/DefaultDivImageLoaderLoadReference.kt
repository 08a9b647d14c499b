/*
 * Lets a div image load be cancelled by delegating to the image request it wraps.
 */
package com.yandex.suggest.div.images

import com.yandex.div.core.images.LoadReference
import com.yandex.images.NetImageCreator

class DefaultDivImageLoaderLoadReference(
    val creator: NetImageCreator
) : LoadReference {

    override fun cancel() {
        creator.cancel()
    }
}
