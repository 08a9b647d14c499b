package androidx.room.coroutines

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.FlowCollector

/** Re-runs the query block for each set of invalidated tables and emits its result downstream. */
class `FlowUtilApp$createFlow$$inlined$map$1$2`<T>(
    val `$this_unsafeFlow`: FlowCollector<T>,
    val `$db$inlined`: RoomDatabase,
    val `$inTransaction$inlined`: Boolean,
    val `$block$inlined`: (Any?) -> T
) : FlowCollector<Set<String>> {
    /**
     * The table set itself is never passed to the block; every notification re-runs the whole
     * query and emits one fresh result.
     */
    override suspend fun emit(value: Set<String>) {
        val result =
            performSuspending(`$db$inlined`, true, `$inTransaction$inlined`, `$block$inlined`)
        // The downstream emit waits until the query finishes, so results go out in the same order
        // as the notifications.
        `$this_unsafeFlow`.emit(result)
    }
}
