package com.yandex.smartcamera.search2.freeze.arch

/**
 * Every preview variant must expose layersVisible alongside its own preview state.
 */
sealed interface FreezeFeaturePreviewState {

    val layersVisible: Boolean
}
