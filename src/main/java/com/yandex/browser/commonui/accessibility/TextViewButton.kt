/*
 * An AppCompatTextView that reports the class name android.widget.Button to accessibility
 * services, so the text is presented as a button. Its constructors only forward to the superclass.
 */
package com.yandex.browser.commonui.accessibility

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewButton : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
        defStyle)

    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.Button"
    }
}
