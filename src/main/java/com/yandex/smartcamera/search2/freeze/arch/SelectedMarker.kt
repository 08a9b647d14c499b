package com.yandex.smartcamera.search2.freeze.arch

/**
 * The id of the marker selected on the image, as the analytics events log it ("markerId"): the
 * search selection's id. Null off an image state or with nothing selected.
 */
val FreezeFeature.State.selectedMarkerId: String?
    get() = (this as? FreezeFeature.State.ImageState)?.searchState?.selection?.id
