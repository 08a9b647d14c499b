/*
 * Declares FPS hooks: rate setup from a Context, then scroll start and end for each card.
 */
package flex.core.velocity;

import android.content.Context;

import flex.core.velocity.common.VelocityContextExtractor;

public interface FpsMonitoring extends VelocityContextExtractor {
    void initFpsRate(Context context);

    void onScrollStarted(String cardId);

    void onScrollEnded$1(String cardId);
}
