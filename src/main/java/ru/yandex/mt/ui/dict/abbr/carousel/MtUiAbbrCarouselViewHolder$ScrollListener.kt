package ru.yandex.mt.ui.dict.abbr.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Stores the carousel's snapped page once it comes to rest. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 16).
 */
class `MtUiAbbrCarouselViewHolder$ScrollListener`(
    private val onVisibleRangeChanged: MtUiAbbrCarouselViewHolder,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == 0) {
            val mtUiAbbrCarouselViewHolder = onVisibleRangeChanged
            val snapHelper = mtUiAbbrCarouselViewHolder.snapHelper
            val layoutManager = mtUiAbbrCarouselViewHolder.carousel.layoutManager
            // -1 stands when there is no layout manager or snap view.
            var snapPosition = -1
            if (layoutManager != null) {
                val findSnapView = snapHelper.findSnapView(layoutManager)
                if (findSnapView != null) {
                    snapPosition = layoutManager.getPosition(findSnapView)
                }
            }
            if (mtUiAbbrCarouselViewHolder.snapPosition != snapPosition) {
                checkNotNull(mtUiAbbrCarouselViewHolder.definitionsReporter)
                mtUiAbbrCarouselViewHolder.snapPosition = snapPosition
            }
        }
    }
}
