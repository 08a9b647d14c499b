/*
 * Wraps AliceCloudMinimumContentControllerImpl: directive checks and showMinimumContent go
 * straight to it, while music-bar clicks and musicsdk URIs collapse to minimum content only when
 * minimumContentOnNewScreen is set.
 */
package com.yandex.browser.standalonecloud

import android.net.Uri

import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.ui.cloud2.AliceCloudMinimumContentController
import com.yandex.browser.config.Features
import com.yandex.browser.speech.alice.cloud.AliceCloudMinimumContentControllerImpl

class StandaloneCloudMinimumContentController(
    private val delegate: AliceCloudMinimumContentControllerImpl,
) : AliceCloudMinimumContentController {

    override fun shouldCollapseToMinimumContent(kind: VinsDirectiveKind): Boolean {
        return delegate.shouldCollapseToMinimumContent(kind)
    }

    override fun onClickInMusicBar() {
        if (Features.STANDALONE_CLOUD.minimumContentOnNewScreen) {
            showMinimumContent()
        }
    }

    override fun shouldCollapseToMinimumContent(uri: Uri): Boolean {
        // && binds tighter than ||: with the flag on, a musicsdk URI returns true; with the flag
        // off, the same URI returns whatever the interface default returns.
        return Features.STANDALONE_CLOUD.minimumContentOnNewScreen && uri.scheme == "musicsdk" ||
            super.shouldCollapseToMinimumContent(uri)
    }

    override fun showMinimumContent() {
        delegate.showMinimumContent()
    }
}
