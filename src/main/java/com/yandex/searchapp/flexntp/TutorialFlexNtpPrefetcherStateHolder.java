package com.yandex.searchapp.flexntp;

/**
 * <p>
 *   Store that contains information whether tutorial flex ntp was already prefetched or not.
 * </p>
 */
public final class TutorialFlexNtpPrefetcherStateHolder {

    /**
     * Starts false; TutorialFlexNtpPrefetcher sets it to true once it has forced the update.
     */
    public boolean isFlexNtpPrefetched;
}
