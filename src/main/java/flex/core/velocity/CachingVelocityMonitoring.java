/*
 * Declares start and end hooks around patching one cached part of a card.
 */
package flex.core.velocity;

import flex.core.velocity.common.VelocityContextExtractor;

public interface CachingVelocityMonitoring extends VelocityContextExtractor {
    void patchCachePartStart(String cardId, String partId);

    void patchCachePartEnd$1(String cardId, String partId);
}
