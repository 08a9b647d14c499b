package flex.engine.section.debug

import androidx.recyclerview.widget.RecyclerView
import just.adapter.item.Item
import just.adapter.ItemAdapter
import just.adapter.key.KeyedItemAdapterFactory
import kotlin.reflect.KClass

/**
 * With debug sections on: debug section items get the debug adapter (message and details); every
 * other item type is left to [delegate].
 */
class DebuggableItemAdapterFactory(private val delegate: KeyedItemAdapterFactory) : KeyedItemAdapterFactory {

    override fun createItemAdapter(clazz: KClass<*>): ItemAdapter? =
        if (clazz == DebugSectionItem::class) DebugSectionItemAdapter() else delegate.createItemAdapter(clazz)

    private class DebugSectionItemAdapter : DebugItemAdapter() {
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Item) {
            val model = (item as DebugSectionItem).model
            val binding = (viewHolder as `DebugItemAdapter$ViewHolder`).binding
            binding.message.text = model.message
            binding.details.text = model.details
        }
    }
}
