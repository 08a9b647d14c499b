/*
 * Holds frame-counting state that its callback updates; start and end begin at opposite extremes,
 * so min/max makes the first frame's timestamp replace both.
 */
package flex.core.velocity;

import android.view.Choreographer;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class FpsMonitoringHelper {
    public final Lazy choreographer$delegate = LazyKt.lazy(Choreographer::getInstance);

    public long startTime = Long.MAX_VALUE;
    public long endTime = Long.MIN_VALUE;
    public int framesCounted;
    public Double refreshRate;
    public final FpsMonitoringHelper$callback$1 callback = new FpsMonitoringHelper$callback$1(this, 0);
}
