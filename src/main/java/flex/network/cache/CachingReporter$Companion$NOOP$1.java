/*
 * Reporter that ignores every cache event, for code that needs a reporter but should record
 * nothing.
 */
package flex.network.cache;

public final class CachingReporter$Companion$NOOP$1 implements CachingReporter {
    @Override
    public final void reportMissingCache(String cacheKey) {
    }

    @Override
    public final void reportRestoringCacheKey(String cacheKey) {
    }

    @Override
    public final void reportSavingCacheKey(String cacheKey) {
    }

    /**
     * Errors are dropped as well, so a failed save leaves no trace through this reporter.
     */
    @Override
    public final void reportSavingError(Throwable th) {
    }

    @Override
    public final void reportSuccessfullyRestored() {
    }

    @Override
    public final void reportSuccessfullySaved() {
    }
}
