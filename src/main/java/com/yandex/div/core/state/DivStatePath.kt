package com.yandex.div.core.state

/**
 * Where a state stands in a card: the root state's id, then each (div id, state id) pair down to it.
 * Written as "0/div_id/state_id/...".
 */
data class DivStatePath @JvmOverloads constructor(
    val topLevelStateId: Long,
    val states: List<Pair<String, String>> = emptyList(),
) {
    /** The path one state deeper. */
    fun append(divId: String, stateId: String) = DivStatePath(topLevelStateId, states + (divId to stateId))

    /** The id of the deepest state, or the root's. */
    val lastStateId: String get() = states.lastOrNull()?.second ?: topLevelStateId.toString()

    /** The path one state up, or null at the root. */
    fun parentState(): DivStatePath? = if (states.isEmpty()) null else DivStatePath(topLevelStateId, states.dropLast(1))

    override fun toString() = buildString {
        append(topLevelStateId)
        states.forEach { (divId, stateId) -> append('/').append(divId).append('/').append(stateId) }
    }

    companion object {
        /** Reads a path written as by [toString]; a malformed one throws [PathFormatException]. */
        @JvmStatic
        fun parse(path: String): DivStatePath {
            val parts = path.split('/')
            val top = parts[0].toLongOrNull() ?: throw PathFormatException("Top level id must be number: $path")
            if (parts.size % 2 != 1) throw PathFormatException("Must be even number of states in path: $path")
            return DivStatePath(top, (1 until parts.size step 2).map { parts[it] to parts[it + 1] })
        }
    }
}

class PathFormatException(message: String) : IllegalArgumentException(message)
