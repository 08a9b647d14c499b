/*
 * A multi-line variant of MtUiTextInput that only swaps in its own layout resource through
 * getLayoutId and inherits everything else.
 */
package ru.yandex.mt.ui

import android.content.Context
import android.util.AttributeSet
import com.yandex.yazeka.R

class MtUiMultiLineTextInput
@JvmOverloads
public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MtUiTextInput(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.mt_ui_multi_line_text_input

}
