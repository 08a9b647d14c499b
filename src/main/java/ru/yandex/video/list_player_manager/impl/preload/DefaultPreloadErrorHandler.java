/*
 * Holds a video data cache, a fixed array of two response codes, and a static lookup that finds
 * the numeric error code behind a failure by walking its cause chain.
 */
package ru.yandex.video.list_player_manager.impl.preload;

import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import ru.yandex.searchplugin.utils.MordaHandlers;

public final class DefaultPreloadErrorHandler {
    public final MordaHandlers videoDataCache;
    public static final Integer[] fatalCacheExceptions = {403, 451};

    public DefaultPreloadErrorHandler(MordaHandlers videoDataCache) {
        this.videoDataCache = videoDataCache;
    }

    // Searches the cause chain, down to a limited depth, for an HTTP response code or data source reason
    public static Integer getResponseCode(int depth, Throwable throwable) {
        // Tested first so an HTTP status is returned in preference to a more general data source
        // reason.
        if (throwable instanceof HttpDataSource.InvalidResponseCodeException) {
            return ((HttpDataSource.InvalidResponseCodeException) throwable).responseCode;
        }
        if (throwable instanceof DataSourceException) {
            return ((DataSourceException) throwable).reason;
        }
        // Called with depth 0, this checks the given throwable and at most 11 causes below it
        // before stopping, which also ends cyclic cause chains.
        if (depth <= 10) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                return getResponseCode(depth + 1, cause);
            }
        }
        // Null when no matching exception is found in the chain or the depth limit is reached.
        return null;
    }
}
