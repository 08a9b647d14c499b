package androidx.datastore.core

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreImplDataLambda5(private val impl: DataStoreImpl<*>) {

    // collect(collector, e), which called the library's private DataStoreImpl.decrementCollector,
    // is called by no file of the tree: dropped.

    suspend fun readData(scope: FileReadScopeApp<*>, ignored: Boolean): Any? = scope.readData()

    suspend fun emitNull(collector: FlowCollector<Any?>, e: Throwable) {
        collector.emit(null)
    }
}
