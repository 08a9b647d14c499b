package com.yandex.browser.singletab

import android.view.View
import android.widget.ImageView
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import core.divkit.wrap.factory.DivVariablesConfigurator.ScreenVariablesOnAttachStateChangeListener

// Layout change listener shared by several call sites; [kind] selects the behaviour.
class DispatchingLayoutChangeListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnLayoutChangeListener {

    /**
     * Each kind expects its own types for target and extra; a mismatch throws ClassCastException.
     * Bounds come in as new and old pairs, which branch 2 compares.
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Any kind not matched below goes to the last branch, which treats target as a View.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (SearchAppOmniboxView) -> Unit
                callback.invoke(extra as SearchAppOmniboxView)
            }

            // Kind 1 (an iot bottom sheet holder re-applying its behavior's pending state) is created
            // by no file of the tree: its branch is cut.

            2 -> {
                val provider = target as ContextSearchViewProvider
                val imageView = extra as ImageView
                // Only a width change resets the padding. The right padding then equals the image
                // view's current width, which reserves that much room; the other paddings are
                // kept.
                if (right - left != oldRight - oldLeft) {
                    provider.collapsedTextContainer?.apply {
                        setPadding(paddingLeft, paddingTop, imageView.width, paddingBottom)
                    }
                }
            }

            3 -> {
                val controller = target as StandaloneTabActivityTabOffsetsController
                // This runs on every layout pass, not only on size changes. For example, a height
                // of 120 and a top padding of 24 give a margin of 96.
                val tabView = extra as View
                (controller.singleTabLayoutView as SingleTabLayoutView)
                    .setTopMargin(tabView.height - tabView.paddingTop)
            }

            // Kind 4 moved to com.yandex.smartcam.view.CenteringLayoutChangeListener; no file creates it here.

            else -> {
                ScreenVariablesOnAttachStateChangeListener.onViewAttachedToWindowSetDocumentSize(
                    target as View,
                    extra as ScreenVariablesOnAttachStateChangeListener,
                )
            }
        }
    }
}
