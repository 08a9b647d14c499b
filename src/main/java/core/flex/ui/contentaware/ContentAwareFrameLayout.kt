package core.flex.ui.contentaware

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds a document's content in its scaffold. */
class ContentAwareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
