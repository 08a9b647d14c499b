package androidx.datastore.core

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Both classes copy DataStoreImpl's private update and read-or-recover steps. No file calls
// transformAndWrite() or readOrRecover(), and the library keeps the members they read private:
// the two bodies are cut (dead library copies).
internal class TransformAndWriteLambda<T>(
    private val impl: DataStoreImpl<T>,
    private val context: CoroutineContext,
    private val transform: suspend (t: T) -> T
)

internal class ReadOrRecoverLambda<T>(
    private val newData: Ref.ObjectRef<T>,
    private val impl: DataStoreImpl<T>,
    private val version: Ref.IntRef
)
