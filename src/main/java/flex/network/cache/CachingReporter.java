/*
 * Callbacks for cache events: restoring and saving keys, missing cache, successes and save errors.
 */
package flex.network.cache;

public interface CachingReporter {

    void reportMissingCache(String str);

    void reportRestoringCacheKey(String str);

    void reportSavingCacheKey(String str);

    void reportSavingError(Throwable th);

    void reportSuccessfullyRestored();

    void reportSuccessfullySaved();
}
