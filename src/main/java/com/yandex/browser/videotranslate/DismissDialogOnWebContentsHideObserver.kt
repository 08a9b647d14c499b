package com.yandex.browser.videotranslate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver

/**
 * Dismiss dialog fragment when [WebContents] is hidden or destroyed.
 */
internal class DismissDialogOnWebContentsHideObserver(
    fragment: BottomSheetDialogFragment,
    webContents: WebContents,
): WebContentsObserver(webContents), LifecycleObserver {
    /**
     * Held weakly so this observer, which the WebContents keeps registered, does not keep the
     * fragment reachable after it is gone.
     */
    @JvmField val dialogReference = WeakReference(fragment)

    init {
        // Dismiss dialog once the tab is finally hidden but wait till the fragment and dialog appear.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so this runs for each new view lifecycle; a
                // null owner means the view is destroyed and is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(
                    fragment,
                    Observer { owner ->
                        owner?.lifecycle?.addObserver(this@DismissDialogOnWebContentsHideObserver)
                    }
                )
            }
        })
    }

    override fun onVisibilityChanged(visibility: Int) {
        // 0 is the hidden state.
        if (visibility == 0) {
            // 1. Dismiss the dialog fragment.
            dialogReference.get()?.dismissAllowingStateLoss()

            // Cleared so a later hide or destroy finds no fragment and does nothing.
            dialogReference.clear()

            // 2. Detach the observer so it doesn't trigger dismiss() once more.
            observe(null)
        }
    }

    override fun webContentsDestroyed() {
        // Dismiss the dialog fragment.
        dialogReference.get()?.dismissAllowingStateLoss()

        dialogReference.clear()
    }

}
