package com.yandex.browser.alice.webui.webview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The stubs shadow's click listener of [AliceWebViewStubsController], moved out of
 * AsmOnClick$$ExternalSyntheticLambda1 (kind 28).
 */
class `AliceWebViewStubsController$ShadowClickListener`(private val target: AliceWebViewStubsController) :
    View.OnClickListener {
    override fun onClick(v: View) {
        target.bottomSheetBehavior.state =
            BottomSheetBehavior.STATE_HIDDEN
    }
}
