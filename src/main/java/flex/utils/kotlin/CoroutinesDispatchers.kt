package flex.utils.kotlin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The dispatchers the engine runs its work on, handed in so that a host can replace them.
 */
class CoroutinesDispatchers @JvmOverloads constructor(
    @JvmField val main: MainCoroutineDispatcher = Dispatchers.Main,
    @JvmField val default_: CoroutineDispatcher = Dispatchers.Default,
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
) {
    val default: CoroutineDispatcher get() = default_
}

/** The dispatchers the engine uses unless a host hands in others. */
val coroutinesDispatchers: CoroutinesDispatchers by lazy { CoroutinesDispatchers() }

/** The engine's default dispatchers, reached from [Dispatchers]. */
val Dispatchers.coroutinesDispatchers: CoroutinesDispatchers
    get() = flex.utils.kotlin.coroutinesDispatchers

/** The engine's dispatcher for blocking input and output, reached from [Dispatchers]. */
val Dispatchers.io: CoroutineDispatcher
    get() = flex.utils.kotlin.coroutinesDispatchers.io
