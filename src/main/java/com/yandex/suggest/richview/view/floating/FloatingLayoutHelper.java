/*
 * Works out where a floating view sits over a RecyclerView and how it stands against an omnibox
 * anchor view, in one variant pinned to the bottom and one to the top. FloatingLayoutHelper builds
 * both variants on the same FloatingLayoutManager and keeps one Rect for layout results. Each
 * variant fills a FloatingViewState or Rect passed in by the caller instead of creating one.
 * updateFloatingState compares the floating view with the anchor to choose a holder state and a
 * vertical offset. updateLayoutRect sizes the view from its decorated measurement plus margins.
 */
package com.yandex.suggest.richview.view.floating;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.adapter.SuggestsAttrsProvider;

final class FloatingLayoutHelper {

    public final FloatingLayoutManager mLayoutManager;
    public final SuggestsAttrsProvider mAttrsProvider;

    public final OmniboxAnchorLayoutHelperBottom mOmniboxAnchorLayoutHelperBottom;
    public final OmniboxAnchorLayoutHelperTop mOmniboxAnchorLayoutHelperTop;

    /**
     * Allocated once so a layout pass can fill it as an out parameter without allocating.
     */
    public final Rect mLayoutRect;

    public FloatingLayoutHelper(FloatingLayoutManager layoutManager,
                                SuggestsAttrsProvider attrsProvider) {
        mLayoutManager = layoutManager;
        mAttrsProvider = attrsProvider;
        mOmniboxAnchorLayoutHelperBottom = new OmniboxAnchorLayoutHelperBottom(layoutManager);
        mOmniboxAnchorLayoutHelperTop = new OmniboxAnchorLayoutHelperTop(layoutManager);
        mLayoutRect = new Rect();
    }

    public static class OmniboxAnchorLayoutHelperBottom implements OmniboxAnchorLayoutHelper {

        public final FloatingLayoutManager mLayoutManager;

        public OmniboxAnchorLayoutHelperBottom(FloatingLayoutManager layoutManager) {
            mLayoutManager = layoutManager;
        }

        @Override
        public final void updateFloatingState(@NonNull FloatingViewState state,
                                              @NonNull View floatingView,
                                              @NonNull View omniboxAnchorView) {
            // With an anchor bottom of 500 and a floating bottom of 480 this gives 20, so state 1
            // and no offset; equal bottoms give state 0; a floating bottom of 520 gives -20, state
            // 0 and an offset of -20.
            final int deltaTop = omniboxAnchorView.getBottom() - floatingView.getBottom();
            if (deltaTop >= 0) {
                state.viewHolderState = deltaTop == 0 ? 0 : 1;
                state.verticalOffset = 0;
            } else {
                state.viewHolderState = 0;
                state.verticalOffset = deltaTop;
            }
        }

        @Override
        public final void updateLayoutRect(@NonNull View floatingView, @NonNull Rect outRect) {

            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) floatingView.getLayoutParams();

            // Width and height include margins, so the rect covers all the space the view takes,
            // decorations included.
            final int width = mLayoutManager.getDecoratedMeasuredWidth(floatingView) +
                    lp.leftMargin + lp.rightMargin;
            final int height = mLayoutManager.getDecoratedMeasuredHeight(floatingView) +
                    lp.topMargin + lp.bottomMargin;


            // The rect hangs up from the bottom padding edge: with a height of 1000, bottom
            // padding 16 and a measured height of 100 plus margins of 8 and 8, bottom is 984 and
            // top is 868.
            outRect.left = mLayoutManager.getPaddingLeft();
            outRect.bottom = mLayoutManager.getHeight() - mLayoutManager.getPaddingBottom();
            outRect.right = outRect.left + width;
            outRect.top = outRect.bottom - height;
        }
    }

    public static class OmniboxAnchorLayoutHelperTop implements OmniboxAnchorLayoutHelper {

        public final FloatingLayoutManager mLayoutManager;

        public OmniboxAnchorLayoutHelperTop(FloatingLayoutManager layoutManager) {
            mLayoutManager = layoutManager;
        }

        @Override
        public final void updateFloatingState(@NonNull FloatingViewState state,
                                              @NonNull View floatingView,
                                              @NonNull View omniboxAnchorView) {
            // The sign is mirrored from the bottom variant: a floating top at 80 against an anchor
            // top at 100 gives -20, state 0 and a positive offset of 20, while a floating top
            // lower than the anchor's gives state 1.
            final int deltaTop = floatingView.getTop() - omniboxAnchorView.getTop();
            if (deltaTop >= 0) {
                state.viewHolderState = deltaTop == 0 ? 0 : 1;
                state.verticalOffset = 0;
            } else {
                state.viewHolderState = 0;
                state.verticalOffset = -deltaTop;
            }
        }

        @Override
        public final void updateLayoutRect(@NonNull View floatingView, @NonNull Rect outRect) {

            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) floatingView.getLayoutParams();

            final int width = mLayoutManager.getDecoratedMeasuredWidth(floatingView) +
                    lp.leftMargin + lp.rightMargin;
            final int height = mLayoutManager.getDecoratedMeasuredHeight(floatingView) +
                    lp.topMargin + lp.bottomMargin;

            // Anchored at the top-left padding corner, so the rect runs down from paddingTop by
            // the view's height plus its vertical margins.
            outRect.left = mLayoutManager.getPaddingLeft();
            outRect.top = mLayoutManager.getPaddingTop();
            outRect.right = outRect.left + width;
            outRect.bottom = outRect.top + height;
        }
    }

    /**
     * Расчёт состояния и положения плавающей вью относительно omniboxAnchorView.
     */
    public interface OmniboxAnchorLayoutHelper {

        /**
         * Calculate floating item state.
         *
         * @param outState          out param.
         * @param floatingView      the view to display above recycler at anchor pos.
         * @param omniboxAnchorView omnibox view to display floating layout above.
         */
        void updateFloatingState(@NonNull FloatingViewState outState,
                                 @NonNull View floatingView,
                                 @NonNull View omniboxAnchorView);

        /**
         * Calculate floating view layout rect.
         *
         * @param floatingView to layout.
         * @param outRect      out param.
         */
        void updateLayoutRect(@NonNull View floatingView, @NonNull Rect outRect);
    }
}
