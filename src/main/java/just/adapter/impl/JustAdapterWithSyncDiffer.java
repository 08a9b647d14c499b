/*
 * Adapts an immutable list of Item objects to RecyclerView by routing every callback to the
 * ItemAdapter registered for the item's view type. ItemAdapterManager, reached through the
 * JustAdapterDelegate built in the constructor, maps an item to its adapter when choosing a view
 * type and maps a view type back to the same adapter when creating, recycling or unbinding
 * holders. Binding is handed to the delegate together with the payload list. Positions from
 * RecyclerView always index into the current items list, so that list must match what RecyclerView
 * was last notified of.
 */
package just.adapter.impl;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import just.adapter.ItemAdapter;
import just.adapter.ItemAdapterManager;
import just.adapter.JustAdapterDelegate;
import just.adapter.diffing.CompositeDiffItemCallback;
import just.adapter.diffing.DefaultItemDiffer;
import just.adapter.item.Item;

import kotlin.collections.CollectionsKt;

import yads.mx$$ExternalSyntheticLambda0;

public final class JustAdapterWithSyncDiffer extends RecyclerView.Adapter {
    public final boolean detectMoves;
    public final JustAdapterDelegate delegate;
    public final CompositeDiffItemCallback diffItemCallback;
    /**
     * Every position-based callback reads this list, so getItemCount, getItemViewType and both
     * bind methods must all see the same instance.
     */
    public List items;

    public JustAdapterWithSyncDiffer(final ItemAdapterManager itemAdapterManager, final List list, boolean detectMoves, DefaultItemDiffer defaultItemDiffer) {
        this.detectMoves = detectMoves;
        final JustAdapterDelegate justAdapterDelegate = new JustAdapterDelegate();
        justAdapterDelegate.itemAdapterManager = itemAdapterManager;
        justAdapterDelegate.plugins = list;
        // Cached so holder creation can skip plugin work; with an empty plugin list this is false
        // and no payloads container is obtained.
        justAdapterDelegate.applyPlugins = !list.isEmpty();
        // The pool gets a back reference to the delegate; containers are obtained and recycled
        // through the delegate in onCreateViewHolder.
        justAdapterDelegate.pluginPayloadsContainerPool = new JustAdapterWithSyncDiffer$PayloadsContainerFactory(justAdapterDelegate);
        this.delegate = justAdapterDelegate;
        this.diffItemCallback = new CompositeDiffItemCallback(itemAdapterManager, defaultItemDiffer);
        // Starting from an empty list makes getItemCount return 0 until items are assigned, so no
        // bind is requested before then.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the ItemAdapter picked for the item, so
        // getItemAdapter(viewType) in the other callbacks resolves the same adapter.
        return ((ItemAdapterManager) this.delegate.itemAdapterManager).getAdapterForItem((Item) ((List) this.items).get(position)).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JustAdapterDelegate delegate = this.delegate;
        List plugins = (List) delegate.plugins;
        boolean applyPlugins = delegate.applyPlugins;
        ArrayList payloadsContainer;
        // The container exists only while plugins are applied; otherwise it stays null.
        if (applyPlugins) {
            payloadsContainer = delegate.obtainPluginPayloadsContainer();
            Iterator iterator = plugins.iterator();
            if (iterator.hasNext()) {
                throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator);
            }
        } else {
            payloadsContainer = null;
        }
        // The holder is built by the adapter registered for this view type, matching the one
        // chosen in getItemViewType.
        RecyclerView.ViewHolder holder = ((ItemAdapterManager) delegate.itemAdapterManager).getItemAdapter(viewType).createViewHolder(parent);
        if (applyPlugins) {
            Iterator iterator = plugins.iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    if (payloadsContainer != null) {
                        payloadsContainer.get(0);
                    }
                    throw null;
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return null;
            }
            // The container goes back to the pool once the holder is built, so later creations can
            // reuse it.
            delegate.recyclePluginPayloadsContainer(payloadsContainer);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty payload list means a full bind under RecyclerView's convention, which lets both
        // overloads share one delegate path.
        this.delegate.onBindViewHolder(holder, (Item) ((List) this.items).get(position), CollectionsKt.emptyList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Non-empty payloads come from partial change notifications and allow the delegate to
        // update only part of the holder.
        this.delegate.onBindViewHolder(holder, (Item) ((List) this.items).get(position), payloads);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        ((ItemAdapterManager) this.delegate.itemAdapterManager).getItemAdapter(holder.getItemViewType());
        // Returning false tells RecyclerView not to keep this holder for reuse, so it is
        // discarded.
        return false;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ((ItemAdapterManager) this.delegate.itemAdapterManager).getItemAdapter(viewHolder.getItemViewType());
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((ItemAdapterManager) this.delegate.itemAdapterManager).getItemAdapter(viewHolder.getItemViewType());
    }

    /**
     * The holder's own view type picks the adapter that unbinds it, undoing the bind before the
     * holder is reused for another item.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((ItemAdapterManager) this.delegate.itemAdapterManager).getItemAdapter(holder.getItemViewType()).unbindViewHolder(holder);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (ItemAdapter adapter : (Collection<ItemAdapter>) ((LinkedHashMap) ((ItemAdapterManager) this.delegate.itemAdapterManager).listener).values()) {
        }
    }
}
