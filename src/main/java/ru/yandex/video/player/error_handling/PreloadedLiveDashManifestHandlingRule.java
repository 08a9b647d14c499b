/*
 * Recovers when a preloaded live DASH manifest held in the cache has expired. apply removes that
 * manifest's entry from the cache, then returns a result that prepares again from the default
 * start position.
 */
package ru.yandex.video.player.error_handling;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.util.Collections;
import java.util.List;

import ru.yandex.video.player.PlaybackException;

public final class PreloadedLiveDashManifestHandlingRule extends BaseErrorHandlingRule {

    public final List<Class<? extends PlaybackException>> supportedTypes = Collections.singletonList(
            PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired.class
    );
    public final ErrorHandlingResult.Handled handlingResult = new ErrorHandlingResult.Handled(
            new ErrorHandlingDecision.RepeatPrepare(Companion.getDEFAULT_START_POSITION()),
            this
    );

    public PreloadedLiveDashManifestHandlingRule() {
        super(0);
    }

    @Override
    public ErrorHandlingResult apply(PlaybackException error) {
        if (isTypeSupported(error)) {
            // This cast depends on the type check above, and any other error returns NotHandled
            // without touching the cache. getCache must return a SimpleCache, or the cast on the
            // next line throws ClassCastException.
            PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired errorType =
                    (PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired) error;
            // Drop the expired manifest from the cache before preparing again
            ((SimpleCache) errorType.getCache()).removeResource(errorType.getManifestUri());
            return handlingResult;
        }

        return ErrorHandlingResult.NotHandled.INSTANCE;
    }

    @Override
    public boolean canErrorBeHandled(PlaybackException error) {
        // Decided by the supported error type alone.
        return isTypeSupported(error);
    }

    @Override
    public ErrorHandlingResult getHandlingResult() {
        return handlingResult;
    }

    @Override
    public List<Class<? extends PlaybackException>> getSupportedTypes() {
        return supportedTypes;
    }
}
