/*
 * A ConstraintLayout that asks onNeedRemeasure, after each measure pass, whether to measure again
 * with the same specs. The default callback returns false, so the layout acts like a plain
 * ConstraintLayout until a callback is set.
 */
package com.yandex.browser.commonmenu.widgets.simple

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RemeasureCallbackConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onNeedRemeasure: (RemeasureCallbackConstraintLayout) -> Boolean = { _ -> false }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The callback sees the sizes from the first pass. A second pass runs at most once per
        // onMeasure.
        if (onNeedRemeasure(this@RemeasureCallbackConstraintLayout)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
