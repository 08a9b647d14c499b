/*
 * Shows word suggests as a flow of small text items and reuses their inflated views through a
 * pool. setSuggests drives the work. It first returns every child to the pool, then asks
 * getViewBinder for a pooled or newly inflated view for each suggest and appends it without a
 * layout pass. Each view is then bound to its text and click listener, and one layout is requested
 * at the end. The ViewBinder kept as each view's tag lets a pooled view be rebound without looking
 * up its TextView again.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.ShowTextProvider;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.WordSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.yazeka.R;

import java.util.List;

/**
 * FlowLayout для подсказок-слов {@link WordSuggest}
 */
public class WordSuggestsView extends FlowLayout {

    /**
     * Holds at most 20 released item views; SimplePool declines a release once full, so any extra
     * views are just dropped.
     */
    public final Pools.SimplePool<View> mViewPool = new Pools.SimplePool<>(20);

    // Horizontal padding for each item view; Integer.MIN_VALUE keeps the layout's own padding.
    public int mItemHorizontalPadding;

    public WordSuggestsView(Context context) {
        this(context, null);
    }

    public WordSuggestsView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.suggest_wordListStyle);
    }

    public WordSuggestsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Читаем атрибуты
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.yandex.suggest.richview.R$styleable.WordSuggestsView,
                defStyle, R.style.Suggest_Widget_Word_List);
        try {
            // The indices follow the order of the WordSuggestsView styleable array, and each
            // default applies when neither the XML nor the style sets that attribute.
            mIsScrollable = a.getBoolean(2, false);
            mMaxLines = a.getInt(1, 2);
            mHorizontalSpacing = a.getDimensionPixelSize(0, 0);
            mVerticalSpacing = a.getDimensionPixelSize(3, 0);
            mItemHorizontalPadding = a.getDimensionPixelSize(4, Integer.MIN_VALUE);
        } finally {
            a.recycle();
        }
        // Negative values from the style are clamped: the line limit falls back to 2 and both
        // spacings to 0.
        if (mMaxLines < 0) {
            mMaxLines = 2;
        }
        if (mHorizontalSpacing < 0) {
            mHorizontalSpacing = 0;
        }
        if (mVerticalSpacing < 0) {
            mVerticalSpacing = 0;
        }
    }

    @NonNull
    public final ViewBinder getViewBinder(BaseSuggest suggest) {

        View view;
        // Only word suggests may take a pooled view; any other suggest always gets a freshly
        // inflated one.
        if (SuggestHelper.isWordSuggest(suggest)) {
            // Попытаемся переиспользовать
            view = mViewPool.acquire();
        } else {
            view = null;
        }

        ViewBinder viewBinder;
        if (view != null) {
            viewBinder = (ViewBinder) view.getTag();
        } else {
            // Разметка выбирается по типу подсказки.
            final int layoutId;
            if (suggest.getType() == 0) {
                layoutId = R.layout.suggest_richview_word_suggest_item;
            } else {
                layoutId = R.layout.suggest_richview_search_word_suggest_item;
            }
            // Inflated with this layout as parent so its root attributes resolve, but not
            // attached; the view is added explicitly below.
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            viewBinder = new ViewBinder(view);
            view.setTag(viewBinder);
        }

        // Only left and right padding are replaced, and the view keeps its own top and bottom; the
        // MIN_VALUE sentinel leaves the padding as it is.
        if (mItemHorizontalPadding != Integer.MIN_VALUE) {
            view.setPadding(mItemHorizontalPadding, view.getPaddingTop(),
                    mItemHorizontalPadding, view.getPaddingBottom());
        }

        // addViewInLayout appends at the end without requesting a layout for each child, so the
        // caller must request one afterwards, as setSuggests does once.
        addViewInLayout(view, getChildCount(), generateDefaultLayoutParams());
        return viewBinder;
    }

    /**
     * Возвращает использованные вьюхи {@link #getViewBinder(BaseSuggest)}
     * в пул переиспользуемых вьюх.
     *
     * @param fromIndex индекс во {@code FlowLayout}, начиная с которого
     *                  освобождаем и удаляем {@code View}
     */
    public final void releaseUnusedChildren(int fromIndex) {
        final int count = getChildCount();
        // Children from fromIndex to the end go back to the pool, and then the whole range,
        // go-word item included, is removed in one call; a fromIndex at or past the child count
        // does nothing.
        if (count > 0 && count > fromIndex) {
            for (int i = fromIndex; i < count; i++) {
                View view = getChildAt(i);
                // Вью suggest_richview_go_word_suggest_item не переиспользуем
                if (view.getId() != R.id.suggest_richview_go_word_suggest_item) {
                    mViewPool.release(getChildAt(i));
                }
            }
            removeViewsInLayout(fromIndex, count - fromIndex);
        }
    }

    public final void setSuggests(final List<BaseSuggest> suggests, SuggestPosition suggestPosition,
                                  @Nullable SuggestViewActionListener listener) {
        final int count = suggests.size();
        // Starting from zero children means the view for suggests[i] ends up at child index i.
        releaseUnusedChildren(0);

        for (int i = 0; i < count; i++) {
            final BaseSuggest suggest = suggests.get(i);
            final ViewBinder viewBinder = getViewBinder(suggest);

            // The container position is shifted by the item index, the row is kept, and i is the
            // index in the row; with a container position of 5, the third word (i = 2) gets
            // position 7.
            final SuggestPosition updateSuggestPosition = new SuggestPosition(
                    suggestPosition.mPositionInContainer + i,
                    suggestPosition.mRow,
                    i);

            viewBinder.bind(suggest);

            // With no listener the view's click listener is set to null, which clears any listener
            // left on a pooled view.
            final View.OnClickListener clickListener = listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action code is 4 for suggests of type 0 and 3 otherwise, sent with the
                    // position computed for this item.
                    listener.onSuggestAction(
                            suggest.getType() == 0 ? 4 : 3,
                            suggest,
                            updateSuggestPosition,
                            null);
                }
            };
            viewBinder.setListener(clickListener);
        }

        releaseUnusedChildren(count);
        requestLayout();
    }

    public final void updateAttrs(@NonNull SuggestsAttrsProvider attrsProvider) {
        SuggestsAttrsProviderImpl attrs = (SuggestsAttrsProviderImpl) attrsProvider;
        // Only a positive limit from the provider replaces the current one; the cast needs the
        // provider to be a SuggestsAttrsProviderImpl.
        if (attrs.mWordSuggestMaxLines > 0) {
            mMaxLines = attrs.mWordSuggestMaxLines;
        }
    }

    public static class ViewBinder {
        public final View mView;
        public final TextView mTextView;

        public ViewBinder(View view) {
            mView = view;
            mTextView = view.findViewById(R.id.suggest_richview_title);
        }

        public void bind(BaseSuggest suggest) {
            // The suggest must be a WordSuggest, since its mShownText is shown; requestLayout lets
            // the item measure again for the new text.
            final ShowTextProvider provider = (ShowTextProvider) suggest;
            mTextView.setText(((WordSuggest) provider).mShownText);
            mTextView.requestLayout();
        }

        void setListener(View.OnClickListener clickListener) {
            mView.setOnClickListener(clickListener);
        }
    }
}
