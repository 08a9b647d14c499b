/*
 * Base class for binding one kind of Item to RecyclerView rows: subclasses create, bind and unbind
 * view holders. Each instance takes its own viewType number from a shared counter when it is
 * constructed.
 */
package just.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import just.adapter.diffing.DefaultItemDiffer;
import just.adapter.item.Item;

public abstract class ItemAdapter {

    public final static AtomicInteger nextGeneratedViewType = new AtomicInteger(1);
    public final int viewType;


    //默认不提供差分器
    public DefaultItemDiffer getDiffer() {
        return null;
    }


    /**
     * The default does nothing and returns false.
     */
    public boolean bindViewListeners(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item) {
       return false;
    }


    public abstract void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item);


    public abstract void unbindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder);

    @NonNull
    public abstract RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

    public ItemAdapter() {
        // Lock-free claim: read the counter, compute the next value, and retry if another thread
        // changed it first. For example, at 0x00FFFFFF this instance gets 0x00FFFFFF and the
        // counter wraps to 1.
        for (; ; ) {
            final int result = nextGeneratedViewType.get();
            // Keep generated view types within 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (nextGeneratedViewType.compareAndSet(result, newValue)) {
                viewType = result;
                return;
            }
        }
    }


}
