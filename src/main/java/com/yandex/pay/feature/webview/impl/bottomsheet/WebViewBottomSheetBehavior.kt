package com.yandex.pay.feature.webview.impl.bottomsheet

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behaviour that, while [webViewLock] is set, leaves every touch to the web view
 * inside it instead of dragging the sheet.
 */
internal class WebViewBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {
    var webViewLock: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !webViewLock && super.onInterceptTouchEvent(parent, child, event)
}
