/*
 * Starts a favicon load and exposes it as a flow that emits a single bitmap, or null, and then
 * completes.
 */
package com.yandex.chatlist.data.usecase

import android.graphics.Bitmap

import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.music.MusicLogger

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

public class LoadFavIconUseCaseImpl(
    private val logger: MusicLogger,
) {
    public fun loadFavicon(url: String, size: Int): Flow<Bitmap?> {
        val fav = callbackFlow {
            // The logger's metricaReporter must be a FaviconImageLoader, otherwise the cast
            // throws, and each loaded bitmap is pushed into the channel.
            val subscription = (logger.metricaReporter as FaviconImageLoader).load(url, size, false, true) {
                trySend(it)
            }
            awaitClose(DisposeFaviconLambda(subscription, 0))
        }
        return flow {
            // firstOrNull cancels the callback flow after its first value, which runs the
            // awaitClose handler and disposes the subscription.
            val fav = fav.firstOrNull()
            emit(fav)
        }
    }
}
