/*
 * A stateless shared provider: each get call builds a new DefaultSmoothScroller of kind 0, which
 * keeps the superclass speed and scroll vector.
 */
package flex.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Provides a [DefaultSmoothScroller] that snaps to the start.
 */
public final class SmoothScrollerProvider$Default implements SmoothScrollerProvider {

  public static final SmoothScrollerProvider$Default INSTANCE = new SmoothScrollerProvider$Default();

  @Override
  public LinearSmoothScroller get(final Context context) {
    return new DefaultSmoothScroller(context, 0);
  }
}
