/*
 * Companion offering NOOP, one shared reporter that discards every cache event.
 */
package flex.network.cache;

public final class CachingReporter$Companion {
    public static final CachingReporter$Companion$NOOP$1 NOOP = new CachingReporter$Companion$NOOP$1();
}
