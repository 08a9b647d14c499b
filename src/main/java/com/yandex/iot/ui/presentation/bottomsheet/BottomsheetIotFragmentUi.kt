/*
 * Puts the sheet UI inside a full-screen dimmed frame and turns the sheet becoming hidden into a
 * call of the close callback. setCloseCallback stores the callback. A BottomSheetCallback added
 * during layout watches the sheet's state and runs the stored callback on a coroutine once the
 * state is STATE_HIDDEN. The callback is read when that coroutine runs, so one set after layout is
 * still used.
 */
package com.yandex.iot.ui.presentation.bottomsheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.galraro.visum.frameLayout
import com.galraro.visum.include
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.iot.interfaces.IotUiSettings
import com.yandex.iot.ui.presentation.IotFragmentUi
import flex.engine.event.tracker.Event
import kotlinx.coroutines.launch

class BottomsheetIotFragmentUi(
    activity: Activity,
    val innerUi: IotBottomsheetUi,
    val settings: IotUiSettings
) : LayoutUi(activity, 0), IotFragmentUi {

    internal var closeCallback: (() -> Unit)? = null

    override fun layout(builder: ViewBuilder) = builder.frameLayout {
        // ARGB black with alpha 0x4D, so the screen behind shows through darkened around the
        // sheet.
        setBackgroundColor(0x4D000000)
        include(innerUi)
        layoutParams = generateLayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Registered on the sheet behavior owned by innerUi, so hiding it by dragging or by a tap
        // on the padding ends here.
        innerUi.sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The close runs in a coroutine from the scope for this frame's activity
                    // instead of inside the state callback; if no callback is set by then, nothing
                    // happens.
                    Event.getCoroutineScope(Event.getActivity(this@frameLayout)).launch {
                        closeCallback?.invoke()
                    }
                }
            }

            // Slide progress is ignored; only the final hidden state matters.
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    override fun setCloseCallback(closeCallback: () -> Unit) {
        this.closeCallback = closeCallback
    }
}
