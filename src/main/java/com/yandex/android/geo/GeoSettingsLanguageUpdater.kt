/*
 * Holds the dependencies it is constructed with: a geo settings manager, a lazily provided city
 * request executor, the application, a singleton coroutine scope and dispatchers. No methods are
 * declared, so construction only stores them.
 */
package com.yandex.android.geo

import android.app.Application
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope

class GeoSettingsLanguageUpdater(
    val geoSettingsManager: GeoSettingsManager,
    val cityRequestExecutor: com.yandex.yatagan.Lazy<*>,
    val context: Application,
    val singletonScope: SingletonCoroutineScope,
    coroutineDispatchersImpl: ApplicationCoroutineDispatchersImpl,
) {
    /**
     * The concrete dispatchers implementation is exposed only through the
     * ApplicationCoroutineDispatchers interface type.
     */
    val coroutineDispatchers: ApplicationCoroutineDispatchers = coroutineDispatchersImpl
}
