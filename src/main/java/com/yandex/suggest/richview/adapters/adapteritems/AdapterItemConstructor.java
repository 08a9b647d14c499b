/*
 * Turns a container of grouped suggests into the flat list of adapter items a list view shows.
 * constructItems first hands every item of the previous build back to its pool. It then walks each
 * group's suggests and asks the holder provider which holder type each one needs. Single and
 * horizontal items are built from pooled instances, and a cut item is inserted when a counted run
 * reaches the limit set by a cut suggest. The built list is kept in mItems so the next call can
 * recycle it.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.cut.CutSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import yads.mx$$ExternalSyntheticLambda0;

public class AdapterItemConstructor {
    public final SuggestViewHolderProvider mHolderProvider;
    @NonNull
    public final AdapterItemFactory mItemFactory;
    /**
     * Holds the last built list; it is also the list handed to the caller, and its items are
     * released for reuse on the next call.
     */
    @Nullable
    public ArrayList<AdapterItem> mItems;

    public AdapterItemConstructor(SuggestViewHolderProvider holderProvider) {
        mHolderProvider = holderProvider;
        mItemFactory = new AdapterItemFactory();
    }

    /**
     * Items returned by an earlier call go back to their pools here and may come back with new
     * contents, so the old list should not be used after calling this again.
     */
    public final List<AdapterItem> constructItems(SuggestsContainer suggestsContainer) {
        final AdapterItemFactory itemFactory = mItemFactory;
        if (!CollectionHelper.isEmpty(mItems)) {
            // Return the previous items to their pools
            final int itemsCount = mItems.size();
            for (int i = 0; i < itemsCount; i++) {
                final AdapterItem item = mItems.get(i);
                switch (item.getItemType()) {
                    case -1:
                        itemFactory.mGroupTitleItemPool.mPool.release((GroupTitleAdapterItem) item);
                        break;
                    case 2:
                        itemFactory.mHorizontalItemPool.mPool.release((HorizontalAdapterItem) item);
                        break;
                    case 1:
                        itemFactory.mSingleItemPool.mPool.release((SingleAdapterItem) item);
                        break;
                    case 3:
                        itemFactory.mCutAdapterItemPool.mPool.release((CutAdapterItem) item);
                        break;
                    // An item type without a pool ends the call at once: null is returned, and
                    // mItems still holds the old list, part of which may already be back in the
                    // pools.
                    default:
                        mx$$ExternalSyntheticLambda0.m$2("Wrong type of AdapterItem!");
                        return null;
                }
            }
        }
        final int allSuggestsCnt = Collections.unmodifiableList(suggestsContainer.mSuggests).size();

        final int groupsCount = suggestsContainer.mGroups.size();
        // The capacity is only a size hint; cut items can push the list past the suggest count.
        mItems = new ArrayList<>(allSuggestsCnt);
        int groupStartingPosition = 0;
        for (int i = 0; i < groupsCount; i++) {
            final SuggestsContainer.Group group = suggestsContainer.getGroup(i);
            final List<BaseSuggest> suggestsInGroup = suggestsContainer.getSuggestsInGroup(i);

            int suggestCount = 0;
            // maxsSuggest is the run length after which a cut item is added; -1 means no cut,
            // since suggestCount never goes below zero.
            int maxsSuggest = -1;

            // nextItemPos is the index of the current suggest across all groups, used as the first
            // SuggestPosition value.
            int nextItemPos = groupStartingPosition;
            ListIterator<BaseSuggest> iterator = suggestsInGroup.listIterator();
            while (iterator.hasNext()) {
                final BaseSuggest suggest = iterator.next();
                final int suggestType = suggest.getType();
                final AdapterItem adapterItem;
                int incPos;
                switch (mHolderProvider.getHolderType(suggestType)) {
                    // single suggest holder
                    case 1: {
                        final SingleAdapterItem singleItem = itemFactory.mSingleItemPool.getItem();
                        singleItem.mSuggest = suggest;
                        singleItem.mSuggestType = suggest.getType();
                        // Status is 0 for type 24 suggests and for type 23 cut suggests without a
                        // title, and 1 for all others.
                        if (suggest.getType() != 24
                                && (suggest.getType() != 23 || ((CutSuggest) suggest).mTitle != null)) {
                            singleItem.mStatus = 1;
                        } else {
                            singleItem.mStatus = 0;
                        }
                        singleItem.mGroup = group;
                        // A type 23 cut suggest starts a new counted run capped at its
                        // mMaxCutSize, while type 24 ends cutting; neither counts itself. With a
                        // max of 0 the cut item follows the cut suggest at once.
                        if (suggestType == 23) {
                            maxsSuggest = ((CutSuggest) suggest).mMaxCutSize;
                            suggestCount = 0;
                        } else if (suggestType == 24) {
                            suggestCount = 0;
                            maxsSuggest = -1;
                        } else {
                            suggestCount++;
                        }
                        adapterItem = singleItem;
                        incPos = 1;
                        break;
                    }
                    // horizontal holder: collects the following suggests that can share the row
                    case 2: {
                        // The whole horizontal row counts as one entry of the run, however many
                        // suggests it holds.
                        suggestCount++;
                        final ArrayList<BaseSuggest> suggests = new ArrayList<>(Collections.singletonList(suggest));
                        while (iterator.hasNext()) {
                            BaseSuggest equalSuggest = iterator.next();
                            // A following suggest joins the row when it has the first suggest's
                            // type or the provider allows mixed rows; otherwise previous() pushes
                            // it back so the outer loop handles it next.
                            if (suggest.getType() != equalSuggest.getType()
                                    && (!mHolderProvider.canGroupToHorizontalItem()
                                    && (suggest.getType() != 0
                                    || equalSuggest.getType() != 0))) {
                                iterator.previous();
                                break;
                            }
                            suggests.add(equalSuggest);
                        }
                        final HorizontalAdapterItem horizontalItem = itemFactory.mHorizontalItemPool.getItem();
                        horizontalItem.mSuggests = suggests;
                        horizontalItem.mSuggestType = suggests.get(0).getType();
                        horizontalItem.mGroup = group;
                        // The position advances past every suggest the row absorbed, so the next
                        // item's first position skips them.
                        incPos = horizontalItem.mSuggests.size();
                        adapterItem = horizontalItem;
                        break;
                    }
                    // Suggests whose holder type is neither 1 nor 2 get no item but still use up
                    // one position.
                    default:
                        adapterItem = null;
                        incPos = 1;
                }
                if (adapterItem != null) {
                    // The position pairs the suggest's global index with the item's index in
                    // mItems. Example: group 0 holds three suggests and the first two form a row;
                    // the row gets (0, 0), the third suggest (2, 1), and group 1 starts at 3.
                    mItems.add(adapterItem.setSuggestPosition(new SuggestPosition(nextItemPos, mItems.size(), 0)));
                }
                nextItemPos += incPos;
                // Example: a cut suggest with mMaxCutSize 3 followed by four single suggests adds
                // one cut item after the third; the fourth makes the count 4, so no more are
                // added. The cut item gets no position.
                if (suggestCount == maxsSuggest) {
                    final CutAdapterItem cutAdapterItem = itemFactory.mCutAdapterItemPool.getItem();
                    cutAdapterItem.mStatus = 1;
                    mItems.add(cutAdapterItem);
                }
            }
            // The next group starts after all of this group's suggests, whatever items were built
            // from them.
            groupStartingPosition += suggestsInGroup.size();
        }
        return mItems;
    }
}
