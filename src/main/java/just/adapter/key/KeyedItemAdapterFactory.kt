/*
 * Declares a factory that may return an ItemAdapter for a class.
 */
package just.adapter.key

import just.adapter.ItemAdapter

import kotlin.reflect.KClass

interface KeyedItemAdapterFactory {
    fun createItemAdapter(clazz: KClass<*>): ItemAdapter?
}
