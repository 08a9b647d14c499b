/*
 * Pager snap helper that adds half of an extra offset to the horizontal snap distance, so snapped
 * pages settle shifted from where the base helper would place them.
 */
package ru.yandex.mt.ui.dict.abbr.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class MtUiAbbrCarouselViewHolder$OffsetPagerSnapHelper extends PagerSnapHelper {
        public final int additionalOffset;

        public MtUiAbbrCarouselViewHolder$OffsetPagerSnapHelper(int additionalOffset) {
            this.additionalOffset = additionalOffset;
        }

        @Override
        public int[] calculateDistanceToFinalSnap(
                @NonNull RecyclerView.LayoutManager layoutManager,
                @NonNull View targetView
        ) {
            int[] snapDistance = super.calculateDistanceToFinalSnap(layoutManager, targetView);

            // A zero distance is left alone so an already aligned view does not move. Example:
            // additionalOffset 8 turns 120 into 124; the array from the base helper is changed in
            // place.
            if (snapDistance[0] != 0) {
                snapDistance[0] += additionalOffset / 2;
            }

            return snapDistance;
        }
    }
