/*
 * A shimmer layout that inflates its placeholder content at construction and exposes the inner
 * rounded frame for corner-radius changes.
 */
package melvirix.render

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.yazeka.R
import ru.yandex.mt.ui.dict.RoundedCornersFrameLayout

class SkeletonBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    val innerBlock: RoundedCornersFrameLayout?

    init {
        View.inflate(context, R.layout.skeleton_block, this)
        innerBlock = findViewById(R.id.inner)
    }

    fun setCorners(radius: Int) {
        // Does nothing if the inflated layout lacks that inner view.
        innerBlock ?: return

        innerBlock.cornerRadius = radius
    }
}
