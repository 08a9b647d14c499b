package com.yandex.div.state

/** The ids of the states chosen in cards, kept by card and path, so a card shows them again. */
interface DivStateCache {
    fun getState(cardId: String, path: String): String?

    fun putState(cardId: String, path: String, state: String)

    fun getRootState(cardId: String): String?

    fun putRootState(cardId: String, state: String)

    fun resetCard(cardId: String)

    fun clear()
}

/** A [DivStateCache] held in memory. */
class InMemoryDivStateCache : DivStateCache {
    private val states = HashMap<Pair<String, String>, String>()
    private val rootStates = HashMap<String, String>()

    @Synchronized override fun getState(cardId: String, path: String) = states[cardId to path]

    @Synchronized override fun putState(cardId: String, path: String, state: String) {
        states[cardId to path] = state
    }

    @Synchronized override fun getRootState(cardId: String) = rootStates[cardId]

    @Synchronized override fun putRootState(cardId: String, state: String) {
        rootStates[cardId] = state
    }

    @Synchronized override fun resetCard(cardId: String) {
        rootStates.remove(cardId)
        states.keys.removeAll { it.first == cardId }
    }

    @Synchronized override fun clear() {
        states.clear()
        rootStates.clear()
    }
}
