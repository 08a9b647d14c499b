package com.yandex.suggest.omnibox.attachments

import com.yandex.smartcamera.stories.StoriesLambda
import com.yandex.suggest.omnibox.Omnibox

/**
 * Follows the omnibox's attachments for as long as its current configuration lives.
 */
class OmniboxAttachmentViewConfigurator(@JvmField val omnibox: Omnibox) {

    fun configureView() {
        val render = StoriesLambda(this, 22)
        omnibox.mOmniboxAttachmentState._attachments.observe(omnibox.mConfigurationBoundLifecycleOwner) {
            render(it)
        }
    }

    /**
     * The attachment renderer has no drawing members, so the attachments show only through the
     * omnibox's button features, which its attachments observer renders again on each change.
     */
    fun renderAttachments(attachments: List<Any?>) {
    }
}
