/*
 * Decides how DiffUtil compares two items by asking the differ of the adapter picked for the new
 * item, or the default differ when that adapter has none. If no differ is found, the items count
 * as different. Items whose callbacks differ are never content-equal, so DiffUtil rebinds them.
 */
package just.adapter.diffing

import androidx.recyclerview.widget.DiffUtil
import flex.section.divkit.DivkitItem
import just.adapter.ItemAdapterManager
import just.adapter.item.Item

class CompositeDiffItemCallback(
    val itemAdapterManager: ItemAdapterManager,
    val defaultDiffer: DefaultItemDiffer?
) : DiffUtil.ItemCallback<Item>() {
    companion object {
        @JvmStatic
        fun isSameCallbacks(oldItem: Item, newItem: Item) = (oldItem as? DivkitItem)?.callbacks ==
            (newItem as? DivkitItem)?.callbacks
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (!isSameCallbacks(oldItem, newItem)) return false
        return (itemAdapterManager.getItemAdapter(newItem).differ ?: defaultDiffer)
            ?.areContentsTheSame(oldItem, newItem) == true
    }

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return (itemAdapterManager.getItemAdapter(newItem).differ ?: defaultDiffer)
            ?.areItemsTheSame(oldItem, newItem) == true
    }

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        val differ = (itemAdapterManager.getItemAdapter(newItem).differ ?: defaultDiffer)
        val differPayload = differ?.getChangePayload(oldItem, newItem)
        // If the differ finds the contents equal but the callbacks differ, the default differ
        // instance serves as the payload.
        if (differPayload == null && !isSameCallbacks(oldItem, newItem)) {
            if ((itemAdapterManager.getItemAdapter(newItem).differ ?: defaultDiffer)
                    ?.areContentsTheSame(oldItem, newItem) == true
            ) {
                return DefaultItemDiffer.INSTANCE // payload when only the callbacks have changed
            }
        }
        return differPayload
    }
}
