/*
 * Singleton debug adapter that writes into the message view a Russian notice naming the simple
 * Kotlin class name of an item that has no matching adapter; it leaves the details view untouched.
 */
package flex.engine.section.debug;

import androidx.recyclerview.widget.RecyclerView;

import just.adapter.item.Item;

import kotlin.jvm.internal.Reflection;

public final class DebugMissingAdapterItemAdapter extends DebugItemAdapter {
    public static final DebugMissingAdapterItemAdapter INSTANCE = new DebugMissingAdapterItemAdapter();

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        ((DebugItemAdapter$ViewHolder) viewHolder).binding.message.setText("Не найден адаптер для элемента типа " + Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName());
    }
}
