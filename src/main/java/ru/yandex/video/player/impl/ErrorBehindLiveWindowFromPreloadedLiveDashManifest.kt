/*
 * An IOException that wraps a cause and carries a cache with a manifest key.
 */
package ru.yandex.video.player.impl

import com.google.android.exoplayer2.upstream.cache.Cache
import java.io.IOException

/**
 * The cause goes to IOException, so getCause returns it unchanged.
 */
class ErrorBehindLiveWindowFromPreloadedLiveDashManifest(val cache: Cache, val manifestCacheKey: String, cause: Throwable):
    IOException(cause)
