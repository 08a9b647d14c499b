package androidx.datastore.core

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class TransformAndWriteLambda<T>(
    private val impl: DataStoreImpl<T>,
    private val context: CoroutineContext,
    private val transform: suspend (t: T) -> T
) {
    suspend fun transformAndWrite(): T {
        val updateData: Data<T> = impl.readDataOrHandleCorruption(true)
        val newData = withContext(context) { (this@TransformAndWriteLambda.transform)(updateData.value) }
        // The hash recorded at read time must still match. If the transform mutated the read value
        // in place, this check fails instead of writing.
        check(updateData.hashCode == updateData.value.hashCode()) { "Data in DataStore was mutated but DataStore is only compatible with Immutable types." }
        // Only a result that differs by equals is written, so returning an equal value skips the
        // write.
        if (updateData.value != newData) {
            this@TransformAndWriteLambda.impl.writeData(newData, true)
        }
        return newData
    }

}

class ReadOrRecoverLambda<T>(
    private val newData: Ref.ObjectRef<T>,
    private val impl: DataStoreImpl<T>,
    private val version: Ref.IntRef
) {
    suspend fun readOrRecover() {
        try {
            newData.element = impl.readDataFromFileOrDefault()
            version.element = impl.coordinator.getVersion()
        } catch (e: CorruptionException) {
            // On corruption, persist the data currently held and take the version of that write
            version.element = impl.writeData(newData.element, true)
        }
    }
}
