package flex.core.model

import kotlin.reflect.KClass

/**
 * The document's shared data: one slice a type. Merging keeps each slice's own merge rule.
 */
data class SharedData(val slices: Map<KClass<out Slice>, Slice>) {

    /** A typed part of the shared data. */
    interface Slice {
        /** Joins [slice], the newer one, into this one. */
        fun merge(slice: Slice): Slice
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Slice> take(type: KClass<T>): T? = slices[type] as T?

    /** Slices of [other] are merged into the slices of the same type here. */
    operator fun plus(other: SharedData): SharedData {
        val result = LinkedHashMap(slices)
        for ((type, slice) in other.slices) {
            result[type] = result[type]?.merge(slice) ?: slice
        }
        return SharedData(result)
    }

    companion object {
        @JvmField
        val EMPTY = SharedData(emptyMap())
    }
}
