package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Forwards every FileDataStore call to original, except write, edit and clear, which also push the
 * resulting value to flow subscribers.
 */
internal class FlowableFileDataStoreImpl<T>(
    private val original: FileDataStore<T>,
    scope: CoroutineScope,
) : FileDataStore<T> by original, FlowableFileDataStore<T> {

    /**
     * Lazy, so the subscriber watcher starts in scope only on first use; replay = 1 gives late
     * collectors the latest value.
     */
    private val valueFlow: MutableSharedFlow<T?> by lazy {
        MutableSharedFlow<T?>(
            replay = 1,
        ).also { flow ->
            // при появлении подписчиков подгружаем текущее значение из стора
            flow.subscriptionCount
                .map { count -> count != 0 }
                .distinctUntilChanged()
                .onEach { hasSubscribers ->
                    if (hasSubscribers) {
                        // A failed read emits null, so subscribers cannot tell it apart from a
                        // cleared store.
                        flow.emit(runCatching { read() }.getOrNull())
                    }
                }
                .launchIn(scope)
        }
    }

    override suspend fun write(data: T): Boolean =
        original.write(data).also {
            valueFlow.emit(data) // изменяем состояние после записи
        }

    override suspend fun edit(transform: (T) -> T): Boolean =
        original.edit(transform).also {
            valueFlow.emit(read()) // изменяем состояние после записи
        }

    /**
     * Обертка данных в [Flow] с помощью [SharedFlow]
     * Заметка, при любом параллельном изменении данных, но не используя методы [FileDataStore]
     * то [flow] не вызовет ивент.
     */
    override fun flow(): Flow<T?> =
        valueFlow.distinctUntilChanged()

    override suspend fun clear(): Boolean {
        val result = original.clear()
        valueFlow.emit(null)
        return result
    }
}
