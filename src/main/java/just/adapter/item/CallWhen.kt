/*
 * Holds a condition lambda with an optional action handler, with equality defined so that items
 * holding it can be diffed.
 */
package just.adapter.item

import core.divkit.action.DivkitActionHandler

/**
 * @param condition - Проверяемое условие
 * @param actions - Обработчик действий дива
 */
class CallWhen(
    val condition: () -> Any?,
    val actions: DivkitActionHandler?
) {
    // For item diffing
    override fun equals(other: Any?): Boolean {
        return if (other is CallWhen) {
            actions == other.actions &&
                condition.equals(other.condition)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // With null actions the result is 31 * 0 + condition hash, which is just the condition's
        // hash.
        actions?.hashCode()?.let {
            hashCode = 31 * hashCode + it
        }
        return 31 * hashCode + condition.hashCode()
    }
}
