/*
 * Feeds a RecyclerView with roundabout items by mapping each item to one of five chunks, each
 * pairing a view factory with a type filter. getItemViewType returns the index of the first chunk
 * whose filter accepts the item. onCreateViewHolder uses that index to pick the chunk and build
 * its slab view, and onBindViewHolder passes the item at that position to the holder. New data
 * arrives through bind, which submits a copy to ListAdapter.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.evraro.cookies.interfaces.Bindable;
import com.evraro.recycler.ChunkViewHolder;
import com.evraro.recycler.DslAdapterChunk;
import com.evraro.recycler.DslAdapterChunk$$ExternalSyntheticLambda0;
import com.evraro.slab.BindableSlab;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.ui.SlothSlabLambda;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import yads.c80;

public final class RoundaboutAdapter extends ListAdapter implements Bindable {
    /**
     * A chunk's position in this list is its view type value, so reordering changes both which
     * filter is tried first and which factory builds each type.
     */
    public final List chunks;

    public RoundaboutAdapter(Provider createProfileSlabProvider, Provider addNewSlabProvider, SlothUiController_Factory phonishSlabFactory, SlothUiController_Factory defaultAccountSlabFactory, AccountTracker_Factory masterMemberSlabFactory) {
        super(new c80(1));
        this.chunks = CollectionsKt.listOf(
        new DslAdapterChunk(new RoundaboutSlabProvider(createProfileSlabProvider, 0), RoundaboutItemTypeFilter.INSTANCE),
        new DslAdapterChunk(new RoundaboutSlabProvider(addNewSlabProvider, 1), RoundaboutItemTypeFilter.INSTANCE_1),
        new DslAdapterChunk(new SlothSlabLambda(phonishSlabFactory, 2), RoundaboutItemTypeFilter.INSTANCE_2),
        new DslAdapterChunk(new SlothSlabLambda(defaultAccountSlabFactory, 3), RoundaboutItemTypeFilter.INSTANCE_3),
        new DslAdapterChunk(new SlothSlabLambda(masterMemberSlabFactory, 4), RoundaboutItemTypeFilter.INSTANCE_4));
        List initialItems = CollectionsKt.emptyList();
    }

    @Override
    public final void bind(Object items) {
        List list = (List) items;
        // A fresh ArrayList is submitted, so later changes to the caller's list do not alter what
        // ListAdapter holds, and a resubmitted caller list is never the same instance ListAdapter
        // already has.
        super.submitList(new ArrayList((Collection) list));
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        int lastIndex = 0;
        for (Object obj : this.chunks) {
            int index = lastIndex + 1;
            // lastIndex only goes negative after an int overflow, which the fixed five chunks
            // cannot reach.
            if (lastIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Filters are tried in list order and the first match wins, e.g. an item rejected by
            // the first two filters but accepted by the third returns view type 2.
            if (((Boolean) ((DslAdapterChunk) obj).isForViewTypeDelegate.invoke(item)).booleanValue()) {
                return lastIndex;
            }
            lastIndex = index;
        }
        // An item that no filter accepts cannot be given a view, so this fails at once and names
        // the item and its position.
        throw new IllegalStateException(("No matching chunk for item " + item + " at position " + position).toString());
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ChunkViewHolder chunkViewHolder = (ChunkViewHolder) holder;
        Object item = getItem(position);
        chunkViewHolder.bind(item);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the chunk index produced by getItemViewType, so this recovers the same chunk
        // whose filter matched the item.
        DslAdapterChunk dslAdapterChunk = (DslAdapterChunk) this.chunks.get(viewType);
        Context context = parent.getContext();
        BindableSlab bindableSlab = (BindableSlab) dslAdapterChunk.slabFactory.invoke(context);
        // The holder wraps the newly built slab; onBindViewHolder later passes each item to this
        // holder's bind.
        return new ChunkViewHolder(bindableSlab, new DslAdapterChunk$$ExternalSyntheticLambda0(bindableSlab));
    }
}
