package com.yandex.imagesearch

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import coil.util._Collections
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.yazeka.R

/**
 * The camera permission screen: value is its root view, type the click callback that
 * CameraPermissionState sets while it is shown. Moved, body unchanged, out of
 * com.yandex.div.DivSizeTrait (kind 9, the ViewGroup constructor).
 */
class `UiStateFactory$CameraPermissionViewController`(view: ViewGroup) {
    @JvmField
    val value: Any?
    @JvmField
    var type: Any? = null

    init {
        value = view.findViewById<ViewGroup>(R.id.permission_root_view)
        val btnEnableGps = com.yandex.android.websearch.util.Safe.findViewAndCast<View>(
            R.id.permission_request_button,
            value as View
        ) as Button
        (value as View).background = _Collections.createGradientBackground((value as View).context)
        btnEnableGps.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
            (type as? () -> Unit)?.invoke()
        }))
    }
}
