/*
 * Keeps the local dialog history in step with the server and hands it to callers and observers.
 * Reads come from the database facade as a Flow, after a cleanup pass on the main dispatcher.
 * fetchDialogs requests the dialog list remotely, decodes the protobuf reply and, on success,
 * writes the converted entities to the database. Single-dialog writes, deletions and history
 * clearing run on the background dispatcher. updateDialogInfo launches in a scope owned by this
 * instance, stores the dialog, then notifies registered observers.
 */
package com.yandex.alice.histories.storage

import NAlice.NApi.NDialogHistory.TListDialogsApiRequest
import NAlice.NApi.NDialogHistory.TListDialogsApiResponse
import com.google.zxing.WriterException
import com.squareup.wire.ProtoAdapter
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.histories.HistoryDatabaseCleaner
import com.yandex.alice.histories.HistoryDataConvertersKt
import com.yandex.alice.history.core.HistoryRemoteRepositoryImpl
import com.yandex.alice.history.core.api.HistoryResponse
import com.yandex.alice.history.core.storage.AliceHistoryDatabaseFacade
import com.yandex.alice.history.core.storage.entities.DialogEntity
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alicekit.core.base.ObserverList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.yandex.alice.protos.api.dialog_history.common.TDialog

class AliceDialogsStorageV2Impl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val aliceHistoryDatabaseFacade: AliceHistoryDatabaseFacade,
    private val historyRepository: HistoryRemoteRepositoryImpl,
    private val historyDatabaseCleaner: HistoryDatabaseCleaner,
) {
    /**
     * Coroutines launched here start on the main dispatcher, so the observer callbacks in
     * updateDialogInfo run on the main thread.
     */
    private val dialogScope = MainScope()
    internal val dialogListObservers = ObserverList<DialogInfoProvider.DialogUpdateObserver>()

    fun addDialogUpdateObserver(observer: DialogInfoProvider.DialogUpdateObserver) = dialogListObservers.addObserver(observer)

    fun removeDialogUpdateObserver(observer: DialogInfoProvider.DialogUpdateObserver) = dialogListObservers.removeObserver(observer)

    suspend fun clearHistory(userId: String) = withContext(backgroundDispatcher) {
        aliceHistoryDatabaseFacade.clearHistory(userId)
    }

    suspend fun deleteDialog(dialogId: String) = withContext(backgroundDispatcher) {
        aliceHistoryDatabaseFacade.deleteDialog(dialogId)
    }

    suspend fun getDialogs(): Flow<List<DialogEntity>> {
        // The cleaner is called on the main dispatcher, and that call returns before the database
        // flow is requested.
        withContext(Dispatchers.Main) {
            historyDatabaseCleaner.cleanIfNeeded()
        }

        return aliceHistoryDatabaseFacade.getDialogs()
    }

    suspend fun fetchDialogs(): Result<List<TDialog>> {
        // An empty request message is encoded, with every field left at its default.
        val requestBytes = ProtoAdapter.get(TListDialogsApiRequest::class.java).encode(TListDialogsApiRequest())
        // The executor sends the bytes under the "list_dialogs" method and decodes the reply bytes
        // with the response adapter passed as the lambda.
        val response = historyRepository.historyRequestExecutor.execute(
            "list_dialogs",
            requestBytes,
            historyRepository.mediaType,
        ) { TListDialogsApiResponse.ADAPTER.decode(it) }

        val dialogs: Result<List<TDialog>> = when (response) {
            is HistoryResponse.Success -> {
                // A success with no decoded result or no Dialogs list is logged and turned into a
                // failure, so the database is left untouched.
                val list = response.result?.Dialogs
                if (list == null) {
                    historyRepository.logger.logError(9, null, IllegalArgumentException("Decode protobuf error"))
                    Result.failure(WriterException())
                } else {
                    Result.success(list)
                }
            }
            is HistoryResponse.Failure -> {
                // A transport failure is reported to monitoring, and the same throwable is handed
                // back to the caller.
                historyRepository.monitoring.serverError(8, response.t)
                Result.failure(response.t)
            }
        }

        // Only a successful list is converted and written through updateDialogs. The Result is
        // returned unchanged either way.
        return dialogs
            .onSuccess {
                aliceHistoryDatabaseFacade.updateDialogs(it.map { dialog -> HistoryDataConvertersKt.toDialogEntity(dialog) })
            }
    }

    // Stores the dialog info in the background, then notifies the dialog list observers.
    fun updateDialogInfo(dialogInfo: AliceDialogInfo) {
        dialogScope.launch {
            withContext(backgroundDispatcher) {
                // A missing creation time falls back to the current time, and that one value fills
                // both time fields. For example, a null creationTime read at 1000 ms stores 1000
                // in both.
                val creationTime = dialogInfo.creationTime ?: System.currentTimeMillis()
                aliceHistoryDatabaseFacade.insertOrUpdateDialog(
                    DialogEntity(
                        dialogInfo.dialogId,
                        1,
                        dialogInfo.title,
                        dialogInfo.subtitle,
                        dialogInfo.logoUrl,
                        creationTime,
                        creationTime,
                        dialogInfo.modelType.id,
                        dialogInfo.json,
                    )
                )
            }

            // This runs after withContext returns, back on the main dispatcher, so observers hear
            // of the dialog only once the insert call has completed.
            dialogListObservers.forEach<DialogInfoProvider.DialogUpdateObserver> { observer ->
                observer.notifyDialogInfoFetched(dialogInfo)
            }
        }
    }
}
