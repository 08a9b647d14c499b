/*
 * Fallback item comparison: identity first, then the same class, then the model id for DivkitItems
 * and model equality for HasModel items. It never supplies a payload.
 */
package just.adapter.diffing

import flex.section.divkit.DivkitItem
import just.adapter.item.HasModel
import just.adapter.item.Item

open class DefaultItemDiffer {
    companion object {
        @JvmField
        val INSTANCE = DefaultItemDiffer()
    }

    open fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (newItem === oldItem) return true
        // Items without a model always have different contents, so each update rebinds them.
        if (newItem is HasModel && oldItem is HasModel) {
            return newItem.model == oldItem.model
        }
        return false
    }

    open fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (newItem === oldItem) return true
        if (newItem::class != oldItem::class) {
            return false
        }

        if (newItem is DivkitItem && oldItem is DivkitItem) {
            return newItem.model.id == oldItem.model.id
        }

        if (newItem is HasModel && oldItem is HasModel) {
            return newItem.model == oldItem.model
        }
        // Two items of one class without a model count as one item, so the contents check decides
        // whether it is rebound.
        return true
    }

    open fun getChangePayload(oldItem: Item, newItem: Item): Any? = null
}
