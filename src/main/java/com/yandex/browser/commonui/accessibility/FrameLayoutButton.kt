/*
 * A FrameLayout that reports the class name android.widget.Button to accessibility services, so
 * they can present it as a button. Its four constructors only forward to FrameLayout.
 */
package com.yandex.browser.commonui.accessibility

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FrameLayoutButton : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Only the reported class name changes; this class keeps FrameLayout's click and focus
     * behaviour.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.Button"
    }
}
