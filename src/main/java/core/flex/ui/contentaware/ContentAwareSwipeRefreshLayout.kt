package core.flex.ui.contentaware

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout that asks its content, not its first child, whether it can scroll up,
 * so a refresh starts only at the top of the content.
 */
class ContentAwareSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    /** The view whose scroll position decides; the first child when none is set. */
    var content: View? = null

    override fun canChildScrollUp(): Boolean {
        val target = content ?: return super.canChildScrollUp()
        return target.canScrollVertically(-1)
    }
}
