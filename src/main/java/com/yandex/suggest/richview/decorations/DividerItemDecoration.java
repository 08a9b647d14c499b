/*
 * Reserves room below list items and paints a single shared divider view into that room.
 * getItemOffsets adds the divider's measured height under every item for which
 * shouldDrawDividerAfterItem is true. onDraw re-measures the divider and draws it at the bottom of
 * each such child. The decision compares the item's view type with the next item in layout order
 * (the previous adapter position when the LinearLayoutManager is reversed), through the
 * overridable isDrawnBetweenTypes. The divider view and the layout manager are created or fetched
 * once and cached, so one instance should serve one RecyclerView with a LinearLayoutManager.
 */
package com.yandex.suggest.richview.decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

/**
 * {@link RecyclerView.ItemDecoration} для отрисовки разделителей между
 * саджестами в списке.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme resource used to wrap the parent context when the divider layout is inflated.
     */
    public final int mCurrentTheme;

    /**
     * false - разделители рисуются между всеми вью в списке
     * true - разделители рисуются, только если один из соседних саджестов имеет тип 0
     */
    public final boolean mEnableWordSuggestDividersOnly;
    /**
     * Inflated lazily on first use and then reused for every item. It is never added to the
     * RecyclerView, so it is measured and laid out by hand in measureView.
     */
    @Nullable
    public View mDivider;
    /**
     * Fetched from the RecyclerView on the first shouldDrawDividerAfterItem call and kept
     * afterwards, so a layout manager set later is not seen.
     */
    @Nullable
    public LinearLayoutManager mLinearLayoutManager;

    public DividerItemDecoration(boolean enableWordSuggestDividersOnly,
                                 int currentTheme) {
        mEnableWordSuggestDividersOnly = enableWordSuggestDividersOnly;
        mCurrentTheme = currentTheme;
    }

    /**
     * Устанавливается layout param и измеряется размер view в {@link #getItemOffsets(Rect, View, RecyclerView, RecyclerView.State)}
     * и {@link #onDraw(Canvas, RecyclerView, RecyclerView.State)}, view уже обладает размерами
     * в {@link #onDraw(Canvas, RecyclerView, RecyclerView.State)}
     *
     * @param view       Какой view нужно измерить
     * @param parentView Родительский view из которого будем брать размеры
     */
    public static void measureView(@NonNull View view,
                                   @NonNull RecyclerView parentView) {
        // A view without layout params is given MATCH_PARENT width and WRAP_CONTENT height before
        // measuring.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Exact parent width, and unspecified height, so the divider takes the height its own
        // content asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parentView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parentView.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Subtracts the parent's padding. With MATCH_PARENT and no view padding, a 1080 px list
        // padded 16 px on each side gives an exact 1048 px width.
        widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parentView.getPaddingLeft() + parentView.getPaddingRight(), view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight());
        heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parentView.getPaddingTop() + parentView.getPaddingBottom(), view.getLayoutParams().height - view.getPaddingTop() - view.getPaddingBottom());
        view.measure(widthSpec, heightSpec);

        // Laid out at the origin. onDraw positions it by translating the canvas instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (shouldDrawDividerAfterItem(view, parent)) {
            // On the first call, getDivider inflates and measures the view. Later calls reuse the
            // last measured height, which onDraw refreshes.
            int dividerHeight = getDivider(parent).getMeasuredHeight();
            outRect.bottom = dividerHeight;
        }
    }

    public final View getDivider(RecyclerView parent) {
        if (mDivider == null) {
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(parent.getContext(), mCurrentTheme));
            mDivider = inflater.inflate(R.layout.suggest_richview_divider_view, parent, false);
            measureView(mDivider, parent);
        }
        return mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // With fewer than two children nothing is painted, though a lone child may still have
        // received a bottom offset.
        if (childCount < 2) {
            return; // Быстрый выход нет view
        }

        // Measured again on every frame so its width follows changes in the list's size.
        measureView(getDivider(parent), parent);

        View child;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (shouldDrawDividerAfterItem(child, parent)) {
                // Save and restore keep each child's translation from accumulating onto the next
                // one.
                c.save();

                float bottom = child.getBottom();
                // Adding translationY makes the divider follow a child that is being animated
                // vertically. x stays 0, the list's left edge.
                c.translate(0, bottom + child.getTranslationY());
                getDivider(parent).draw(c);
                c.restore();
            }
        }
    }

    public final boolean shouldDrawDividerAfterItem(@NonNull View currentView,
                                                    @NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        final int itemCount = adapter.getItemCount();

        int currentPosition = recyclerView.getChildAdapterPosition(currentView);
        // Views being removed report NO_POSITION (-1) and are excluded here, as are stale
        // positions past the end.
        if (currentPosition >= itemCount || currentPosition < 0) {
            // Ранний выход нет view
            return false;
        }

        final int viewType = adapter.getItemViewType(currentPosition);
        // An item whose view type equals -1 (the value of NO_POSITION) gets no divider.
        if (viewType == RecyclerView.NO_POSITION) {
            // Ранний выход в адаптере нет view для разделителя.
            return false;
        }

        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        // In a reversed layout, the item shown below has the lower position. So position 3 is
        // compared with 4 normally and with 2 when reversed.
        final int direction = mLinearLayoutManager.getReverseLayout() ? -1 : 1;
        currentPosition += direction;
        // The last item in layout order has no neighbour below it and never gets a divider.
        if (currentPosition >= itemCount || currentPosition < 0) {
            return false;
        }
        final int nextViewType = adapter.getItemViewType(currentPosition);
        if (nextViewType == RecyclerView.NO_POSITION) {
            return false;
        }
        return isDrawnBetweenTypes(viewType, nextViewType);
    }

    /**
     * With the flag off, every pair gets a divider. With it on, only pairs where either type is 0
     * do: types 2 and 0 give true, types 2 and 3 give false.
     */
    public boolean isDrawnBetweenTypes(int viewType, int nextViewType) {
        return !mEnableWordSuggestDividersOnly
                || nextViewType == 0
                || viewType == 0;
    }
}
