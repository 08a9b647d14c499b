@file:JvmName("FlowableFileDataStoreImplKt")

package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Создает [FileDataStore], возвращающая хранение изменяемых данных в виде [Flow].
 *
 * @receiver Оригинальный стор данных
 * @param scope Скоуп, в котором будет работать [FlowableFileDataStore]
 */
fun <T> FileDataStore<T>.flowableFileDataStore(
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
): FlowableFileDataStore<T> =
    FlowableFileDataStoreImpl(
        original = this,
        scope = scope,
    )
