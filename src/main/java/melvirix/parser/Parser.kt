/*
 * Maps player and network throwables to fixed category strings, reads a JSON text from a private
 * app file, and implements several callback interfaces with constant values, logging through
 * android.util.Log, or empty bodies. The companion functions are static for Java callers and hold
 * no state, and the instance methods share none either, so calls may come in any order.
 */
package melvirix.parser

import android.content.Context
import java.io.IOException
import java.net.SocketTimeoutException
import org.chromium.base.Log
import ru.yandex.searchplugin.morda.MordaSearchError
import ru.yandex.searchplugin.morda.bender.view.SearchAppDivBenderProfileView
import ru.yandex.searchplugin.morda.warmup.CreationTask
import ru.yandex.searchplugin.settings.`PreferencesChangesLogger$DefaultValueLogger` as DefaultValueLogger
import ru.yandex.video.player.AdException
import ru.yandex.video.player.DependentLifecycleLoadControl
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.tracking.errors.ErrorNoSupportedTracksForRenderer
import ru.yandex.video.player.utils.PlayerLogger

class Parser : MordaSearchError, CreationTask, DefaultValueLogger,
    PlayerLogger, DependentLifecycleLoadControl {
    companion object{
        /**
         * Returns the first matching branch, so branch order settles overlaps. A PlaybackException
         * goes through the when below. Anything else is checked for a renderer track error, then
         * an ad error, then an IOException, and defaults to EXCEPTION.
         */
        @JvmStatic
        fun getCategory(throwable: Throwable): String {
            return if (throwable is PlaybackException) {
                // InvalidStreamUrl is nested in ErrorParser and must stay above it; placed lower,
                // it would hit the ErrorParser branch and give MEDIA instead of CONFIG. This when
                // is an expression with no else, so every PlaybackException subtype must be listed
                // here or the code will not compile.
                when (throwable) {
                    is PlaybackException.UnsupportedContentException.ErrorParser.InvalidStreamUrl -> "CONFIG"
                    is PlaybackException.ErrorSeekPosition,
                    is PlaybackException.ErrorPlaylistStuck,
                    is PlaybackException.ErrorPlaylistReset,
                    is PlaybackException.ErrorCache,
                    is PlaybackException.ErrorLicenseViolation,
                    is PlaybackException.UnsupportedContentException.ErrorParser,
                    is PlaybackException.ErrorBehindLiveWindow,
                    is PlaybackException.AdaptationSetsCountChanged,
                    is PlaybackException.RepresentationCountChanged -> "MEDIA"
                    is PlaybackException.ErrorQueryingDecoders,
                    is PlaybackException.ErrorNoSecureDecoder,
                    is PlaybackException.ErrorNoDecoder,
                    is PlaybackException.ErrorInstantiatingDecoder,
                    is PlaybackException.ErrorSubtitleNoDecoder,
                    is PlaybackException.UnsupportedContentException.ErrorAudio,
                    is PlaybackException.UnsupportedContentException.ErrorVideo,
                    is PlaybackException.FrameDropDetected,
                    is PlaybackException.ErrorInRenderer -> "UNSUPPORTED_ENV"
                    is PlaybackException.DrmThrowable        -> "DRM"
                    is PlaybackException.ErrorConnection,
                    is PlaybackException.ErrorConnectionSSLHandshake,
                    is PlaybackException.ErrorNoInternetConnection -> "NETWORK_MEDIA"
                    is PlaybackException.TrackSelectionInitialization,
                    is PlaybackException.HLSLiveRequestsStartOutOfLiveWindow,
                    is PlaybackException.ErrorNoPrepare,
                    is PlaybackException.ErrorNegativeStartPosition -> "CONFIG"
                    is PlaybackException.PlaybackForbidden,
                    is PlaybackException.ErrorPreparing,
                    is PlaybackException.ErrorPlayerReleased,
                    is PlaybackException.ErrorPlayerStopped,
                    is PlaybackException.ErrorPlayerRePrepared -> "PREPARING"
                    is PlaybackException.WrongCallbackThread,
                    is PlaybackException.ErrorTimeout.ErrorUndefined,
                    is PlaybackException.ErrorTimeout.ErrorForegroundMode,
                    is PlaybackException.ErrorTimeout.ErrorPlayerRelease,
                    is PlaybackException.ErrorTimeout.ErrorDetachSurface,
                    is PlaybackException.ErrorGeneric.ErrorBehindLiveWindowFromPreloadedLiveDashManifest,
                    is PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired,
                    is PlaybackException.ErrorGeneric,
                    is PlaybackException.Cancellation -> "EXCEPTION"
                }

            } else {
                when (throwable) {
                    is ErrorNoSupportedTracksForRenderer -> "UNSUPPORTED_ENV"
                    is AdException -> "ADS"
                    is IOException -> {
                        // Walks the throwable and up to ten nested causes looking for a
                        // SocketTimeoutException, and the fixed bound also ends a cause chain that
                        // loops back on itself. For example, an IOException wrapping a
                        // SocketTimeoutException matches at i = 1 and gives NETWORK_TIMEOUT.
                        var isTimeout = false
                        var cause: Throwable? = throwable

                        for (i in 0..10) {
                            // Once the chain runs out and cause is null, the remaining iterations
                            // do nothing.
                            if (cause != null) {
                                if (cause is SocketTimeoutException) {
                                    isTimeout = true
                                    break
                                }

                                cause = cause.cause
                            }
                        }

                        if (isTimeout) {
                            "NETWORK_TIMEOUT"
                        } else {
                            "NETWORK_MEDIA"
                        }
                    }
                    else -> {
                        "EXCEPTION"
                    }
                }
            }
        }

        /**
         * Returns the whole text of the named private file, or null when the file is missing or
         * unreadable. It also returns null when the application context is not yet set, since the
         * NullPointerException from !! is caught too. use closes the reader on both paths.
         */
        @JvmStatic
        fun getJsonString(): String? {
            return try {
                Log.sApplicationContext!!
                    .openFileInput("morda_ai_for_beginners")
                    .bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                null
            }
        }

        // The two initialize functions (the video player AB config manager's start-up, through the
        // merged AbConfigFlowProducer kind 20 and AbExpsHttpConfig kind 7) were called by no file:
        // cut. The token parser moved to MelvirixParser.
    }

    /**
     * Builds a new profile view on every call; nothing is cached.
     */
    override fun create(context: Context): Any {
        return SearchAppDivBenderProfileView(context)
    }

    /**
     * describe, getErrorCode and getMessageType return fixed values for an invalid OAuth token,
     * and getRaisedError supplies no throwable.
     */
    override fun describe(): String {
        return "OAuth token became invalid"
    }

    /**
     * Writes at error level with the scope in brackets, so scope "net" and message "x" log "[net]
     * x". The extra args are ignored here and in verbose.
     */
    override fun error(tag: String, scope: String, message: Any?, throwable: Throwable?, vararg args: Any?) {
        android.util.Log.e(tag, "[$scope] $message", throwable)
    }

    override fun getErrorCode(): Int {
        return 3
    }

    override fun getMessageType(): String {
        return "OAUTH_TOKEN_BECOME_INVALID"
    }

    override fun getRaisedError(): Throwable? {
        return null
    }

    /**
     * start, release and writeLog have empty bodies, so player lifecycle events and log writes
     * cause no action in this class.
     */
    override fun release(player: YandexPlayer) {
    }

    override fun start(player: YandexPlayer) {
    }

    override fun verbose(tag: String, scope: String, message: Any?, vararg args: Any?) {
        android.util.Log.v(tag, "[$scope] $message")
    }

    override fun writeLog() {
    }
}
