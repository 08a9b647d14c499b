package androidx.compose.material

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's build merged several small flows under this name; [kind] picks one. Kind 18 is the
 * flow of one value: it emits [value] and completes. Kind 2 (the chat list's filter) has its
 * predicate in no file, so only kind 18 is served.
 */
class `SwipeableState$special$$inlined$filter$1`(
    private val value: Any?,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        check(kind == 18) { "Flow kind $kind is not available" }
        collector.emit(value)
    }
}
