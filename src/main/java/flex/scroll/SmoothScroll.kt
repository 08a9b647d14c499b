package flex.scroll

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import core.flex.ui.OrientationAwareRecyclerView
import just.adapter.RecyclerViewLayoutHelper
import just.adapter.`RecyclerViewLayoutHelper$Companion$wrap$1`

// The smooth-scroll helpers, moved unchanged out of com.yandex.bricks.Hooks (their callers are
// flex's).
fun findLastVisibleItemPositionOrNull(layoutHelper: RecyclerViewLayoutHelper): Int? {
    val position = layoutHelper.lastVisibleItemPosition()
    // -1 is RecyclerView.NO_POSITION.
    return if (position == -1) null else position
}

fun scrollToSmoothScrollStartPosition(
    recyclerView: OrientationAwareRecyclerView,
    targetPosition: Int,
    lastVisibleItemPosition: Int,
) {
    val preScrollMaxSteps = 40

    when {
        // The list jumps to within 40 items of the target so the smooth scroll never has to
        // cover more. Example: last visible 10 and target 100 jumps to 60. Target 30 is close
        // enough, so there is no jump.
        targetPosition > lastVisibleItemPosition + preScrollMaxSteps -> {
            recyclerView.scrollToPosition(targetPosition - preScrollMaxSteps)
        }

        targetPosition < lastVisibleItemPosition - preScrollMaxSteps -> {
            recyclerView.scrollToPosition(targetPosition + preScrollMaxSteps)
        }
    }
}

fun smoothScrollToPosition(
    recyclerView: OrientationAwareRecyclerView,
    smoothScrollerProvider: SmoothScrollerProvider,
    targetPosition: Int,
) {
    // Other layout managers are left untouched and no scroll happens.
    val layoutManager = when (val lm = recyclerView.layoutManager) {
        is LinearLayoutManager -> `RecyclerViewLayoutHelper$Companion$wrap$1`(lm)
        is RecyclerViewLayoutHelper -> lm
        else -> return
    }

    val lastVisibleItemPosition = findLastVisibleItemPositionOrNull(layoutManager)

    if (lastVisibleItemPosition == null) {
        // No item is laid out yet, so the position is read again after layout before the jump
        // is chosen.
        recyclerView.doOnLayout {
            val newLastVisibleItemPosition = findLastVisibleItemPositionOrNull(layoutManager)

            if (newLastVisibleItemPosition != null) {
                scrollToSmoothScrollStartPosition(
                    recyclerView = recyclerView,
                    targetPosition = targetPosition,
                    lastVisibleItemPosition = newLastVisibleItemPosition,
                )
            }

            // scrollToPosition takes effect on the next layout. Starting the smooth scroll in
            // a second doOnLayout makes it begin from the jumped-to position.
            recyclerView.doOnLayout {
                val smoothScrollerPostLayout =
                    smoothScrollerProvider.get(recyclerView.context)
                smoothScrollerPostLayout.targetPosition = targetPosition

                layoutManager.startSmoothScroll(smoothScrollerPostLayout)
            }
        }
        return
    }

    scrollToSmoothScrollStartPosition(
        recyclerView = recyclerView,
        targetPosition = targetPosition,
        lastVisibleItemPosition = lastVisibleItemPosition,
    )

    recyclerView.doOnLayout {
        val smoothScrollerPostLayout = smoothScrollerProvider.get(recyclerView.context)
        smoothScrollerPostLayout.targetPosition = targetPosition

        layoutManager.startSmoothScroll(smoothScrollerPostLayout)
    }
}
