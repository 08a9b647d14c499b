package androidx.datastore.core

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreImplDataLambda5(private val impl: DataStoreImpl) {

    suspend fun collect(collector: FlowCollector<*>, e: Throwable) {
        // Runs whatever exception ended collection, so the collector count always drops by one.
        impl.decrementCollector()
    }

    suspend fun readData(scope: FileReadScopeApp, ignored: Boolean): Any? = scope.readData()

    suspend fun emitNull(collector: FlowCollector<Any?>, e: Throwable) {
        collector.emit(null)
    }
}
