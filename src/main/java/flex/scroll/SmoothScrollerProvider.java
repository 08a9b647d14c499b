package flex.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Provide customized [LinearSmoothScroller] for recycler.
 */
public interface SmoothScrollerProvider {
  /**
   * Called once per smooth scroll with the recycler's context; callers set the target position on
   * the result.
   */
  LinearSmoothScroller get(final Context context);
}
