package com.yandex.music.view

import javax.inject.Provider

/**
 * A deferred provider read: each invoke() calls the provider's get(). The creators differ only in
 * kind (1: HistoryPromo_Factory's OkHttp builder for DivProCommonParams, 3: SearchCameraModeFacade's
 * lazy viewfinder hint controller).
 */
class `VoiceReaderPlayerModel$$ExternalSyntheticLambda1`<T>(
    @JvmField val provider: Provider<*>,
    @JvmField val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = provider.get() as T
}
