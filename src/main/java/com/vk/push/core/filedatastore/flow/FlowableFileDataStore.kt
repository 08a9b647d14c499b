package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.flow.Flow

/**
 * Уточняющая версия [FileDataStore], предоставляющая [Flow] для наблюдение за изменением данных
 */
interface FlowableFileDataStore<T> : FileDataStore<T> {

    /**
     * Возвращает изменяемые данные. При очистке внутреннего стора, эмитит `null`.
     * Если изменение данных происходит не через методы данного стора, то их изменения будут игнорированы.
     */
    fun flow(): Flow<T?>
}
