package melvirix.render

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view a skeleton is drawn into: each bone is added as a child block placed by its margins.
 * [skeletonProxy] is the skeleton shown, or null while there is none.
 */
class SkeletonContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var skeletonProxy: SkeletonProxy? = null
}
