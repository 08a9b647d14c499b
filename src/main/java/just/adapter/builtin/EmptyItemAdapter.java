/*
 * Item adapter for items that should take up no space. Its view holders wrap a bare View sized 0
 * by 0, and binding and unbinding do nothing. One shared INSTANCE is provided.
 */
package just.adapter.builtin;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import just.adapter.ItemAdapter;
import just.adapter.item.Item;

public final class EmptyItemAdapter extends ItemAdapter {
    public static final EmptyItemAdapter INSTANCE = new EmptyItemAdapter();

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        return;
    }

    @Override
    public final void unbindViewHolder(RecyclerView.ViewHolder holder) {
        return;
    }
}
