/*
 * A pair of a variations list and an optional translation, compared by value.
 */
package ru.yandex.mt.translate.components.models.dictionary

import kotlinx.collections.immutable.ImmutableList

class DictionarySubItemModel(val variations: ImmutableList<*>, val translate: String?) {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is DictionarySubItemModel -> variations == other.variations && translate == other.translate
            else -> false
        }
    }

    /**
     * A null translate adds 0, which fits equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        return variations.hashCode() * 31 + (translate?.hashCode() ?: 0)
    }
}
