package just.adapter.sticky

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import core.flex.ui.OrientationAwareRecyclerView

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import ru.rustore.sdk.appupdate.SdkUtils
import ru.rustore.sdk.appupdate.SharedCallbackHolder

/**
 * The translation calculator of START sticky views: a sticky view is pushed up by the next sticky
 * item, and a hidden position falls back to [calculator]. Moved out of the merged
 * ru.rustore.sdk.pushclient.n.e, whose untyped b held [calculator].
 */
class StartStickyViewTranslationCalculator(
    private val calculator: EndStickyViewHideOnScrollTranslationCalculator,
) : StickyViewTranslationCalculator {

    @Suppress("UNCHECKED_CAST")
    override fun calculateTranslation(
        recyclerView: OrientationAwareRecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        stickyAdapter: SharedCallbackHolder,
        stickyView: View,
        adapterPosition: Int,
        stickyIndex: Int,
        firstOffset: Int,
        secondOffset: Int,
        hiddenPositionsHolder: OkHttpCallback,
        topOffset: Int
    ): Float {
        val holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition)
        val itemView: View? = holder?.itemView
        // The sticky line sits at paddingTop + topOffset. If the current item's top is at or below
        // it, the offset is the gap: paddingTop 8, topOffset 4, item y 30 gives 18.
        val top = recyclerView.paddingTop + topOffset
        if (itemView != null) {
            val limit = top.toFloat()
            if (itemView.y >= limit) {
                return itemView.y - limit
            }
        }
        val nextAdapterPosition = stickyAdapter.getAdapterPositionByStickyIndex(stickyIndex + 1)
        val nextHolder = recyclerView.findViewHolderForAdapterPosition(nextAdapterPosition)
        val nextItemView: View? = nextHolder?.itemView
        var translation: Float
        if (nextItemView != null) {
            translation = stickyView.y
            val topMargin = SdkUtils.getTopMargin(stickyView.layoutParams)
            val nextTopInset = SdkUtils.getTopMargin(nextItemView.layoutParams) +
                layoutManager.getTopDecorationHeight(nextItemView)
            // Overlap between the sticky view and the next sticky item.
            val overlap = stickyView.height + translation + topMargin + nextTopInset - nextItemView.y
            // A positive overlap pushes the sticky view up by that amount: height 40, y 0, no
            // margins, next item at y 30 gives -10. A negative overlap means a gap, so the offset
            // drops to 0. Zero keeps stickyView.y.
            if (overlap != 0.0f) {
                if (overlap > 0.0f) {
                    translation += -overlap
                } else {
                    translation = 0.0f
                }
            }
        } else {
            translation = 0.0f
        }
        // Only when the sticky view is not pushed and this position is marked hidden.
        // calculator.height keeps the last position handled, and width is reset to 0 when a new
        // position arrives, so the hide offset restarts per item.
        if (translation == 0.0f && (hiddenPositionsHolder.continuation as HashSet<Int>).contains(adapterPosition)) {
            if (adapterPosition != calculator.height) {
                calculator.width = 0
            }
            calculator.height = adapterPosition
            calculator.width = calculator.calculate(stickyView, firstOffset, secondOffset)
            return calculator.width.toFloat()
        }
        // The computed offset applies only when a next sticky item exists (-1 means none) and the
        // adapter predicate accepts it. Otherwise the view stays at 0.
        if (nextAdapterPosition != -1 && (stickyAdapter.primary as (Int) -> Boolean).invoke(nextAdapterPosition)) {
            return translation
        }
        return 0.0f
    }
}
