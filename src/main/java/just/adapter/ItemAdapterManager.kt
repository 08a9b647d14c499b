package just.adapter

import just.adapter.item.Item
import just.adapter.key.KeyedItemAdapterFactory
import kotlin.reflect.KClass

/**
 * Finds the item adapter of each item class through the factory ([controllers]), falling back to
 * [supportedControllers]; [currentController] caches them by item class, [listener] by view type.
 */
class ItemAdapterManager(controllers: KeyedItemAdapterFactory, supportedControllers: ItemAdapter) {
    @JvmField
    var controllers: Any? = null

    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var listener: Any? = null

    init {
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        currentController = LinkedHashMap<KClass<*>, ItemAdapter>()
        listener = LinkedHashMap<Int, ItemAdapter>()
    }

    fun getItemAdapter(item: Item): ItemAdapter {
        return getAdapterForItem(item)
    }

    /**
     * One adapter is cached per item class. When the factory returns null, the shared fallback
     * adapter from supportedControllers is used. Each adapter is also registered under its
     * viewType so that getItemAdapter(viewType) can find it. If two adapters report the same
     * viewType, the later one replaces the earlier.
     */
    fun getAdapterForItem(item: Item): ItemAdapter {
        val itemClass = item::class
        val currentController = this.currentController as LinkedHashMap<KClass<*>, ItemAdapter>
        val adapter = currentController[itemClass]
        if (adapter != null) {
            return adapter
        }
        var newAdapter = (controllers as KeyedItemAdapterFactory).createItemAdapter(itemClass)
        if (newAdapter == null) {
            newAdapter = supportedControllers as ItemAdapter
        }
        currentController[itemClass] = newAdapter
        (listener as LinkedHashMap<Int, ItemAdapter>)[newAdapter.viewType] = newAdapter
        return newAdapter
    }

    fun getItemAdapter(viewType: Int): ItemAdapter {
        // A view type can be looked up only after an item producing it has gone through
        // getAdapterForItem. Otherwise checkNotNull throws an IllegalStateException.
        return checkNotNull((listener as LinkedHashMap<Int, ItemAdapter>)[viewType]) {
            "Each view type should be associated with some item adapter"
        }
    }
}
