/*
 * Presents the Oknyx view to accessibility services as a button whose content description comes
 * from the view's accessibility config.
 */
package com.yandex.quark.oknyx

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

internal class DefaultOknyxViewAccessibilityDelegate(
    private val oknyxView: DefaultOknyxView
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(view, info)
        info.className = Button::class.java.name
        // The label is read each time node info is built, so label changes show up on the next
        // query.
        info.contentDescription = oknyxView.oknyxAccessibilityConfig.getter.invoke().labelText
    }
}
