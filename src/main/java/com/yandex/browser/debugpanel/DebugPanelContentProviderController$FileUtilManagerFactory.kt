package com.yandex.browser.debugpanel

import android.content.Context
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.debugpanel.share.FeatureSharingFileUtilManager

/**
 * Builds the feature-sharing file manager for the debug panel's file sharer on first use; moved
 * out of com.yandex.browser.config.DeferredFunction (kind 10).
 */
class `DebugPanelContentProviderController$FileUtilManagerFactory`(private val receiver: AssertionDialog) : Function0<Any?> {
    override fun invoke(): Any? = FeatureSharingFileUtilManager(receiver.callbacks as Context)
}
