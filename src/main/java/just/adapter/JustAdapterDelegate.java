package just.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import just.adapter.item.Item;

import kotlin.jvm.functions.Function0;

/**
 * The shared work of a just adapter: picks the item adapter for each view type through the item
 * adapter manager, binds items with it, and lends out the lists that collect plugin payloads.
 */
public final class JustAdapterDelegate {
    public Object itemAdapterManager;
    public Object plugins;
    public boolean applyPlugins;
    public Object pluginPayloadsContainerPool;

    private final ArrayDeque<ArrayList> freePayloadsContainers = new ArrayDeque<>();

    /** An empty list to collect plugin payloads in; hand it back with the recycle call. */
    public ArrayList obtainPluginPayloadsContainer() {
        synchronized (freePayloadsContainers) {
            ArrayList container = freePayloadsContainers.poll();
            // A new container comes from the pool's factory (sized for the plugins).
            return container != null ? container : (ArrayList) ((Function0) pluginPayloadsContainerPool).invoke();
        }
    }

    public void recyclePluginPayloadsContainer(ArrayList container) {
        if (container == null) return;
        container.clear();
        synchronized (freePayloadsContainers) {
            freePayloadsContainers.push(container);
        }
    }

    /** Binds [item] with the item adapter of the holder's view type, then its listeners. */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Item item, List payloads) {
        ItemAdapter adapter = ((ItemAdapterManager) itemAdapterManager).getItemAdapter(holder.getItemViewType());
        adapter.bindViewHolder(holder, item);
        adapter.bindViewListeners(holder, item);
    }
}
