/*
 * Merges several RecyclerView adapters into one list by laying their items end to end and
 * translating combined positions into a child adapter plus a position inside it. Each added child
 * gets an AdapterData entry that pairs it with a MultiAdapterDataObserver, which turns the child's
 * change notifications into notifications at combined positions. View types returned by children
 * are recorded in a SparseIntArray so that creation, recycling and attach callbacks, which only
 * carry a view type, can be routed back to the child that produced it. getItemViewType must run
 * for a type before any callback that looks the type up.
 */
package com.yandex.alicekit.core.views;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

import yads.bl0$$ExternalSyntheticLambda0;

@SuppressWarnings("unchecked")
public abstract class MultiAdapter extends RecyclerView.Adapter {

    // 0: combines child adapters. Kinds 1 and 2 (the track lists of the player libraries' control
    // views, copies of their own adapters, with their constructors, view holder binding and abstract
    // track callbacks) are created by no file and carry missing references: cut.
    public final int classId;
    // AdapterData entries for kind 0, track entries for kinds 1 and 2.
    public List mAdapters = new ArrayList<>();
    // View type to adapter index map for kind 0, the owning control view otherwise.
    public final Object mViewTypeToAdapterIndex;

    /**
     * The only constructor shown sets kind 0 and starts with an empty view type map, so every
     * branch taken here is the combining one.
     */
    public MultiAdapter() {
        classId = 0;
        mViewTypeToAdapterIndex = new SparseIntArray();
    }

    /**
     * The observer gets the list size before the add, which is exactly the index the new entry
     * takes, so its position translation counts only the adapters in front of it.
     */
    public void addAdapter(RecyclerView.Adapter adapter) {
        List<AdapterData> mAdapters = this.mAdapters;
        int size = mAdapters.size();
        MultiAdapterDataObserver observer = new MultiAdapterDataObserver(this, size);
        mAdapters.add(new AdapterData(adapter, observer));
        adapter.registerAdapterDataObserver(observer);
    }

    /**
     * Walks a running total until it passes the position; with child counts 3, 0 and 2, position 4
     * gives totals 3, 3, 5 and lands in the third adapter. An empty list or a position at or
     * beyond the total throws.
     */
    public RecyclerView.Adapter getAdapterForPosition(int position) {
        List<AdapterData> mAdapters = this.mAdapters;
        int count = 0;
        for (AdapterData adapterWrapper : mAdapters) {
            count += adapterWrapper.adapter.getItemCount();
            if (count > position) {
                return adapterWrapper.adapter;
            }
        }
        throw new ArrayIndexOutOfBoundsException("Tried to get position: " + position + "; when count=" + count);
    }

    /**
     * Depends on the map filled by getItemViewType; SparseIntArray.get returns 0 for an absent
     * key, which resolves to the first adapter.
     */
    public RecyclerView.Adapter getAdapterForViewType(int viewType) {
        List<AdapterData> mAdapters = this.mAdapters;
        SparseIntArray mViewTypeToAdapterIndex = (SparseIntArray) this.mViewTypeToAdapterIndex;
        return mAdapters.get(mViewTypeToAdapterIndex.get(viewType)).adapter;
    }

    @Override
    public final int getItemCount() {
        switch (classId) {
            case 0: {
                // The sum is recomputed on every call, so it always reflects the children's
                // current counts.
                List<AdapterData> mAdapters = this.mAdapters;
                int size = 0;
                for (AdapterData adapterData: mAdapters) {
                    size += adapterData.adapter.getItemCount();
                }
                return size;
            }
            default:
                // The first row is the extra entry bound by onBindViewHolderAtZeroPosition.
                return mAdapters.isEmpty() ? 0 : mAdapters.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (classId) {
            case 0:
                // Item ids come straight from the child, so ids are only distinct across the whole
                // list if the children keep them distinct among themselves.
                return getAdapterForPosition(position).getItemId(getPositionInAdapter(position));
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Besides returning the child's type, this records which adapter owns that type. RecyclerView
     * asks for the type before it creates or binds a holder, which is what lets the lookups by
     * view type work.
     */
    @Override
    public int getItemViewType(int position) {
        switch (classId) {
            case 0: {
                SparseIntArray mViewTypeToAdapterIndex = (SparseIntArray) this.mViewTypeToAdapterIndex;
                List<AdapterData> mAdapters = this.mAdapters;
                RecyclerView.Adapter adapter = getAdapterForPosition(position);
                int positionInAdapter = getPositionInAdapter(position);
                int count = 0;
                int adapterIndex = 0;
                for (AdapterData adapterWrapper : mAdapters) {
                    count += adapterWrapper.adapter.getItemCount();
                    if (count > position) {
                        int viewType = adapter.getItemViewType(positionInAdapter);
                        // The default of -1 separates an unrecorded type from one owned by adapter
                        // 0.
                        int previousAdapterForViewType = mViewTypeToAdapterIndex.get(viewType, -1);
                        // A type already claimed by another adapter is a clash and yields 0
                        // instead; the same adapter asking again just rewrites its own entry.
                        if (previousAdapterForViewType >= 0 && previousAdapterForViewType != adapterIndex) {
                            StringBuilder message = TLocalIoTSource$$ExternalSyntheticOutline0.m(viewType,
                                    "Already has view type: ", " in adapter: ");
                            Random$$ExternalSyntheticBUOutline0.m(mAdapters.get(previousAdapterForViewType), message.toString());
                            return 0;
                        } else {
                            mViewTypeToAdapterIndex.put(viewType, adapterIndex);
                            return viewType;
                        }
                    }
                    // Kept in step with the loop so that the recorded index matches the entry's
                    // slot in mAdapters.
                    adapterIndex++;
                }
                throw new ArrayIndexOutOfBoundsException("Tried to get position: " + position + "; when count=" + count);
            }
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * The offset is taken before the child's count is added, so with counts 3, 0, 2 and position 4
     * the result is 4 - 3 = 1 inside the third adapter. Same bounds and exception as
     * getAdapterForPosition.
     */
    public int getPositionInAdapter(int position) {
        List<AdapterData> mAdapters = this.mAdapters;
        int count = 0;
        for (AdapterData adapterWrapper : mAdapters) {
            int inAdapterPosition = position - count;
            count += adapterWrapper.adapter.getItemCount();
            if (count > position) {
                return inAdapterPosition;
            }
        }
        throw new ArrayIndexOutOfBoundsException("Tried to get position: " + position + "; when count=" + count);
    }

    /**
     * Compares by reference, so an equal but distinct adapter object is not found.
     */
    public boolean hasAdapter(RecyclerView.Adapter adapter) {
        List<AdapterData> mAdapters = this.mAdapters;
        for (int i = 0, N = mAdapters.size(); i < N; i++) {
            if (mAdapters.get(i).adapter == adapter) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (classId) {
            case 0: {
                List<AdapterData> mAdapters = this.mAdapters;
                // Every child is told about the attach, not only those with items.
                for (AdapterData adapterWrapper : mAdapters) {
                    adapterWrapper.adapter.onAttachedToRecyclerView(recyclerView);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (classId) {
            case 0:
                // The holder is created by whichever child registered this view type in
                // getItemViewType.
                return getAdapterForViewType(viewType).onCreateViewHolder(parent, viewType);
            default:
                throw new IllegalStateException("kind " + classId + ": cut, no file creates it");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (classId) {
            case 0:
                // Position lookup and offset are two separate walks over the children, each
                // costing time linear in the number of adapters.
                getAdapterForPosition(position)
                        .onBindViewHolder(holder, getPositionInAdapter(position));
                return;
            default:
                throw new IllegalStateException("kind " + classId + ": cut, no file creates it");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                                 List payloads) {
        switch (classId) {
            case 0:
                // Payloads pass through unchanged to the child.
                getAdapterForPosition(position)
                        .onBindViewHolder(holder, getPositionInAdapter(position), payloads);
                return;
            default:
                super.onBindViewHolder(holder, position, payloads);
                return;
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        switch (classId) {
            case 0:
                // Routed by the holder's recorded view type, as are the window and recycle
                // callbacks below.
                return getAdapterForViewType(holder.getItemViewType()).onFailedToRecycleView(holder);
            default:
                return super.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (classId) {
            case 0: {
                List<AdapterData> mAdapters = this.mAdapters;
                for (AdapterData adapterWrapper : mAdapters) {
                    adapterWrapper.adapter.onDetachedFromRecyclerView(recyclerView);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        switch (classId) {
            case 0:
                getAdapterForViewType(holder.getItemViewType()).onViewAttachedToWindow(holder);
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (classId) {
            case 0:
                getAdapterForViewType(holder.getItemViewType()).onViewDetachedFromWindow(holder);
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (classId) {
            case 0:
                getAdapterForViewType(holder.getItemViewType()).onViewRecycled(holder);
                return;
            default:
                return;
        }
    }

    /**
     * Finds the entry by reference. An unknown adapter is passed to m$1 with a message and nothing
     * changes.
     */
    public void removeAdapter(RecyclerView.Adapter adapter) {
        SparseIntArray mViewTypeToAdapterIndex = (SparseIntArray) this.mViewTypeToAdapterIndex;
        List<AdapterData> mAdapters = this.mAdapters;
        int i = 0;
        while (i < mAdapters.size() && mAdapters.get(i).adapter != adapter) {
            i++;
        }

        if (i == mAdapters.size()) {
            bl0$$ExternalSyntheticLambda0.m$1("Attempt to remove unknown adapter");
            return;
        }

        AdapterData wrapper = mAdapters.get(i);
        mAdapters.remove(i);

        int viewTypeIndex;
        // indexOfValue returns only the first match, so the loop repeats until no type still maps
        // to the removed index.
        while ((viewTypeIndex = mViewTypeToAdapterIndex.indexOfValue(i)) != -1) {
            mViewTypeToAdapterIndex.removeAt(viewTypeIndex);
        }

        // Uses the observer stored with the entry, which is the same instance that was registered
        // in addAdapter.
        adapter.unregisterAdapterDataObserver(wrapper.observer);
    }

    /**
     * Adds the counts of all adapters before index to the child's position; for index 2 with
     * counts 3 and 0 in front, child position 1 becomes 3 + 0 + 1 = 4.
     */
    private static int getGlobalPosition(MultiAdapter adapter, int index, int positionStart) {
        List<AdapterData> adapters = adapter.mAdapters;
        int itemCountInAdapter = 0;
        for (int i = 0; i < index; ++i) {
            itemCountInAdapter += adapters.get(i).adapter.getItemCount();
        }
        return itemCountInAdapter + positionStart;
    }

    /**
     * Keeps the child and its observer together so removal can unregister the exact observer that
     * was registered.
     */
    public static final class AdapterData {
        public final RecyclerView.Adapter adapter;
        public final MultiAdapterDataObserver observer;

        public AdapterData(RecyclerView.Adapter adapter, MultiAdapterDataObserver observer) {
            this.adapter = adapter;
            this.observer = observer;
        }
    }

    /**
     * Rewrites the child's notifications at combined positions, computing the offset at call time
     * from the current counts of the adapters in front.
     */
    public static final class MultiAdapterDataObserver extends RecyclerView.AdapterDataObserver {

        private final MultiAdapter multiAdapter;
        private final int mAdapterIndex;

        public MultiAdapterDataObserver(MultiAdapter adapter, int index) {
            multiAdapter = adapter;
            mAdapterIndex = index;
        }

        @Override
        public final void onChanged() {
            // A full refresh of one child refreshes the whole combined list.
            multiAdapter.notifyDataSetChanged();
        }

        @Override
        public final void onItemRangeChanged(int position, int itemCount) {
            multiAdapter.notifyItemRangeChanged(getGlobalPosition(multiAdapter, mAdapterIndex, position), itemCount);
        }

        @Override
        public final void onItemRangeChanged(int position, int itemCount, Object payload) {
            multiAdapter.notifyItemRangeChanged(getGlobalPosition(multiAdapter, mAdapterIndex, position), itemCount, payload);
        }

        @Override
        public final void onItemRangeInserted(int position, int itemCount) {
            // The offset is read after the child has already changed, but only earlier children's
            // counts go into it, so the inserted range starts at the right combined position.
            multiAdapter.notifyItemRangeInserted(getGlobalPosition(multiAdapter, mAdapterIndex, position), itemCount);
        }

        @Override
        public final void onItemRangeRemoved(int position, int itemCount) {
            multiAdapter.notifyItemRangeRemoved(getGlobalPosition(multiAdapter, mAdapterIndex, position), itemCount);
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends are shifted by the same offset, since a move stays inside one child, and
            // only a single item's move is reported to the combined adapter.
            multiAdapter.notifyItemMoved(getGlobalPosition(multiAdapter, mAdapterIndex, fromPosition),
                    getGlobalPosition(multiAdapter, mAdapterIndex, toPosition));
        }
    }
}
