/*
 * Declares rendering hooks: a start for each card and block, and ends for rendering or a
 * pagination view with lazy thread info.
 */
package flex.core.velocity;

import flex.core.velocity.common.VelocityContextExtractor;

import kotlin.Lazy;

public interface RenderingVelocityMonitoring extends VelocityContextExtractor {
    void startRendering(String cardId, String blockId);

    void endRendering(String customMessage, String cardId, Lazy threadInfoMessage);

    void endPaginationViewShowing(String customMessage, String cardId, Lazy threadInfoMessage);
}
