/*
 * Holds the dependencies for web sync status work (urls, auth and dispatchers) and a shared
 * counter, with no logic of its own.
 */
package com.yandex.iot.authorization.domain.websync

import com.yandex.browser.iot.IotSdkCoroutineDispatchers

import dagger.Lazy

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * With dagger.Lazy, cookieManager and urlConfig are only created on their first get().
 */
class WebSyncStatusManager(
    private val urls: Flow<*>,
    @JvmField val cookieManager: Lazy<*>,
    private val urlConfig: Lazy<*>,
    @JvmField val auth: StateFlow<*>,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
) {
    /**
     * Starts at zero. Being atomic, it can be updated from different threads without a lock.
     */
    @JvmField val count = AtomicInteger(0)
}
