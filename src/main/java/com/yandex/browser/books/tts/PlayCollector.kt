/*
 * Plays decoded vocalization chunks as they arrive from a flow. Each item is decoded into a
 * SoundBuffer on a dispatcher taken from the holder, then passed to the SpeechKit player if it
 * carries audio. The collector's scope is checked after the context switch, so a cancelled
 * collection stops before any playback.
 */
package com.yandex.browser.books.tts

import androidx.datastore.core.`DataStoreImplApp$data$1$3`
import com.yandex.browser.books.tts.data.BookVocalizationData
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.imagesearch.SwitchModesViewHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.yandex.speechkit.SoundBuffer
import ru.yandex.speechkit.internal.OggOpusDecoder
import ru.yandex.speechkit.internal.SoundPlayerHelper

class PlayCollector(
    private val holder: SwitchModesViewHolder,
    private val scope: CoroutineScope,
    private val speechkitPlayer: SoundPlayerHelper,
    private val decoder: OggOpusDecoder
) : FlowCollector<BookVocalizationData?> {

    override suspend fun emit(bookVocalizationData: BookVocalizationData?) {
        // Decoding runs on the dispatcher held by the player.
        val dispatcher = ((holder.cameraModeProvider as CacheRequestsQueue).mCallback as Lazy<*>).value as CoroutineDispatcher
        @Suppress("UNCHECKED_CAST")
        val playData = withContext(
            dispatcher,
            `DataStoreImplApp$data$1$3`(decoder, bookVocalizationData, null, 23) as suspend CoroutineScope.() -> SoundBuffer?
        )
        // ensureActive throws CancellationException if the scope was cancelled while decoding ran,
        // so a chunk decoded for a cancelled collection is never played.
        scope.ensureActive()
        if (playData != null) {
            val bytes = playData.data
            // The player is never called for a null buffer or for a buffer whose data is null or
            // empty.
            if (bytes != null && bytes.isNotEmpty()) {
                speechkitPlayer.playData(playData)
                // When holder.inflated is true, the chunk is still passed to playData, but pause
                // follows right away, so playback does not run on while that flag is set.
                if (holder.inflated) {
                    speechkitPlayer.pause()
                }
            }
        }
    }
}
