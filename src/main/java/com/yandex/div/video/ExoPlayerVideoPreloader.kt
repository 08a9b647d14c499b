package com.yandex.div.video

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.yandex.div.core.player.DivPlayerPreloader
import android.net.Uri
import com.yandex.div.core.DivPreloader
import java.util.concurrent.Executors

/** Loads the first source of each video into the video cache ahead of its playing. */
class ExoPlayerVideoPreloader(private val cache: ExoPlayerCache) : DivPlayerPreloader {
    override fun preloadVideo(src: List<Uri>): DivPreloader.PreloadReference {
        val url = src.firstOrNull() ?: return DivPreloader.PreloadReference.EMPTY
        EXECUTOR.execute {
            try {
                CacheWriter(cache.cacheDataSourceFactory.createDataSource(), DataSpec(url), null, null).cache()
            } catch (e: Exception) {
                // A failed preload leaves the video to load when it plays.
            }
        }
        return DivPreloader.PreloadReference.EMPTY
    }

    private companion object {
        val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
