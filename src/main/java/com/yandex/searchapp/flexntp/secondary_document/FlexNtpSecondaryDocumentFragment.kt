/*
 * Shows a secondary flex document in a fragment whose engine comes from shared storage, keyed by a
 * label in the fragment arguments. The engine resolved in createDocumentEngine is attached to a
 * full-size container built in onCreateView. That container supports swipe-back only when the
 * arguments enable it. The label's storage entry is cleared once the fragment is finally
 * destroyed.
 */
package com.yandex.searchapp.flexntp.secondary_document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.isFragmentDestroying
import com.yandex.browser.ui.views.SwipeBackFrameLayout
import com.yandex.searchapp.flexntp.FlexNtpDocumentEngineCreatorStorage

import flex.engine.DocumentEngine
import flex.feature.document.fragment.DocumentFragment

import javax.inject.Provider

class FlexNtpSecondaryDocumentFragment : DocumentFragment() {
    override fun createDocumentEngine(): DocumentEngine? {
        // With no arguments or no label, no lookup happens and the fragment gets no engine.
        val dependencyLabel = arguments?.getString(KEY_DEPENDENCIES_LABEL)
        // Engine providers are registered in the storage under the dependencies label.
        val provider = dependencyLabel?.let {
            FlexNtpDocumentEngineCreatorStorage.INSTANCE[it] as Provider<*>?
        }
        // If nothing is registered under the label, this returns null.
        return provider?.get() as DocumentEngine?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing bundle or key counts as false, because the null-safe result must equal true.
        val swipeBackEnabled = arguments?.getBoolean(KEY_SWIPE_BACK_ENABLED) == true

        val contentView = if (swipeBackEnabled) {
            SwipeBackFrameLayout(inflater.context).apply {
                setSwipeBackListener {
                    // A completed swipe-back is handled the same way as the back button.
                    onBackPressed()
                }
            }
        } else {
            FrameLayout(inflater.context)
        }
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // With no engine, the container is returned empty.
        engine?.attachToContainer(contentView, viewLifecycleOwner)

        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The entry is kept unless isFragmentDestroying reports a final destroy, so a recreated
        // fragment with the same label can still find its provider.
        if (isFragmentDestroying(this)) {
            val label = arguments?.getString(KEY_DEPENDENCIES_LABEL)
            if (label != null) {
                FlexNtpDocumentEngineCreatorStorage.INSTANCE.clear(label)
            }
        }
    }

    companion object {
        private const val KEY_DEPENDENCIES_LABEL = "dependencies_label"
        private const val KEY_SWIPE_BACK_ENABLED = "swipe_back_enabled"
    }
}
