package com.yandex.div.state

/** Keeps the states chosen in cards; [cache] is what div views read and write. */
interface DivStateStorage {
    val cache: DivStateCache

    /** Makes the stored states of [cardId] ready before its card is shown. */
    fun preloadState(cardId: String) = Unit
}

/** A [DivStateStorage] held in memory for the app's run. */
class InMemoryDivStateStorage : DivStateStorage {
    override val cache: DivStateCache = InMemoryDivStateCache()
}
