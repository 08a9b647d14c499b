/*
 * Bottom sheet behavior that discards the restored sheet state: after the saved state is applied,
 * the sheet is set back to collapsed, so a recreated screen starts collapsed.
 */
package com.yandex.smartcamera.bottomsheet.behavior

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HideableBehavior : BottomSheetBehavior<View> {

    constructor() : super()

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    )

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout, child: View, state: Parcelable
    ) {
        super.onRestoreInstanceState(parent, child, state)
        // Must run after super, or the restored state would remain.
        setState(STATE_COLLAPSED)
    }
}
