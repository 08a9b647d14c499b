package flex.feature.navigation.storage

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps values that can't go into a Bundle under a label that can: [persist] stores a value and
 * returns a new label for it, [get] finds it again and [clear] drops it.
 */
abstract class LabelStorage<T : Any> {

    val providers: MutableMap<String, T> = ConcurrentHashMap()

    fun persist(value: T): String {
        val label = UUID.randomUUID().toString()
        providers[label] = value
        return label
    }

    operator fun get(label: String): T? = providers[label]

    fun clear(label: String) {
        providers.remove(label)
    }
}
