package flex.engine.section.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame over a list in which its sticky items are drawn. */
class StickyHostLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
