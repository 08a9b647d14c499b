package com.yandex.suggest.richview.adapters.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.model.CarouselSuggest;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

import java.util.List;

/**
 * Holder for a carousel suggest (type 20): its fact suggests side by side in a horizontal
 * scroller, each shown as a single fact row. An action on an item is reported as an action on the
 * carousel at the carousel's position, with the item's 1-based column appended to the UI name.
 */
public class SsdkCarouselViewHolder extends BaseSingleViewHolder<CarouselSuggest> {

    /** The items' own provider, for the sub-fact holders of the fact rows. */
    public final SsdkViewHolderProvider mItemsProvider = new SsdkViewHolderProvider();

    public LinearLayout mItemsContainer;

    @Override
    public View provideRootView(@NonNull final LayoutInflater inflater, final ViewGroup parent) {
        final HorizontalScrollView scroller = new HorizontalScrollView(parent.getContext());
        scroller.setHorizontalScrollBarEnabled(false);
        mItemsContainer = new LinearLayout(parent.getContext());
        mItemsContainer.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(mItemsContainer);
        return scroller;
    }

    @Override
    public void bindSuggest(final String query, final CarouselSuggest suggest, final SuggestPosition position) {
        super.bindSuggest(query, suggest, position);
        mItemsContainer.removeAllViews();
        final SsdkCarouselViewHolder$ItemActionListener itemListener =
                new SsdkCarouselViewHolder$ItemActionListener(this, suggest, position);
        final List<FactSuggest> facts = suggest.factSuggests;
        for (int column = 0; column < facts.size(); column++) {
            final SsdkViewHolderProvider.SsdkSingleFactViewHolder item =
                    new SsdkViewHolderProvider.SsdkSingleFactViewHolder(mItemsProvider);
            item.init(mInflater, mSuggestsAttrsProvider, mItemsContainer, itemListener);
            item.bindSuggest(query, facts.get(column), new SuggestPosition(column, 0, column));
            mItemsContainer.addView(item.getRootView());
        }
    }
}
