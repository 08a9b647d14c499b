/*
 * A LinearSmoothScroller whose overrides all branch on kind, fixed at construction. Kind 0 snaps
 * to the start on both axes. Kind 1, set by the carousel constructor, gives no scroll vector and
 * zero distances. Kinds 2 to 4 slow the speed, and kind 4 also centers its target. Any kind not
 * matched falls back to the superclass, so kinds 2 and 3 differ only in speed.
 */
package flex.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Smooth scroller whose speed, snapping and offsets depend on the kind it was created with.
 */
public final class DefaultSmoothScroller extends LinearSmoothScroller {
    public final int kind ;

  public DefaultSmoothScroller(final Context context , int kind) {
    super(context);
    this.kind = kind ;
  }

  /**
   * The carousel layout manager is not stored; this constructor only fixes kind 1.
   */
  public DefaultSmoothScroller(final CarouselLayoutManager layoutManager,
                               final Context context) {
    super(context);
    kind = 1 ;
  }

  @Override
  public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    switch (kind){
      case 0 : {
        return super.calculateSpeedPerPixel(displayMetrics);
      }

      case 2 : {
        // The result is milliseconds per pixel, and the superclass uses 25 per inch. At 440 dpi,
        // kind 2 gives 100 / 440 ≈ 0.227 ms/px, so 1000 px takes about 227 ms, four times the
        // default. Kind 3 is 160 times and kind 4 three times the default.
        return 100f / displayMetrics.densityDpi;
      }

      case 3 : {
        return 4000f / displayMetrics.densityDpi;
      }

      case 4 : {
        return 25f / displayMetrics.densityDpi * 3;
      }

      default : {
        return super.calculateSpeedPerPixel(displayMetrics);
      }
    }

  }

  @Override
  public PointF computeScrollVectorForPosition(int targetPosition) {
    switch (kind){
      case 0 : {
        return super.computeScrollVectorForPosition(targetPosition);
      }

      case 1 : {
        // A null vector gives the scroller no direction toward a target that is not yet laid out.
        return null;
      }

      default : {
        return super.computeScrollVectorForPosition(targetPosition);
      }
    }

  }

  @Override
  public int getHorizontalSnapPreference() {
    switch (kind){
      case 0 : {
        return SNAP_TO_START;
      }

      // Kind 4 still reports start snapping, but its own calculateDtToFit ignores the preference.
      case 4 : {
        return SNAP_TO_START;
      }

      default : {
        return super.getHorizontalSnapPreference();
      }
    }

  }

  @Override
  public int getVerticalSnapPreference() {
    switch (kind){
      case 0 : {
        return SNAP_TO_START;
      }

      default : {
        return super.getVerticalSnapPreference();
      }
    }

  }

  @Override
  public int calculateDtToFit(int b, int e, int x, int y, int snapPreference) {
    switch (kind){
      // With a container from 0 to 1000 and the view from 100 to 300, the result is 500 − 200 =
      // 300. Each half is truncated by integer division.
      case 4 : {
        // Kind 4 moves the view's center, margins included, to the container's center;
        // snapPreference is ignored. Example: b 100, e 300 gives a center of 200.
        return (y - x) / 2 + x - ((e - b) / 2 + b);
      }

      default : {
        return super.calculateDtToFit(b,e,x,y,snapPreference);
      }
    }

  }

  @Override
  public int calculateDxToMakeVisible(View view, int snapPreference){
    switch (kind){
      case 0 : {
        return super.calculateDxToMakeVisible(view,snapPreference);
      }

      case 1 : {
        return 0;
      }

      case 4 : {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int dx;
        // Without a layout manager, or when it cannot scroll horizontally, no horizontal move is
        // made. Otherwise the bounds include the child's margins and exclude the parent's padding.
        // The cast assumes the child carries RecyclerView layout params.
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
          final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
          dx = calculateDtToFit(view.getLeft() - params.leftMargin,
              view.getRight() + params.rightMargin, layoutManager.getPaddingLeft(),
              layoutManager.getWidth() - layoutManager.getPaddingRight(), snapPreference);
        } else {
          dx = 0;
        }
        return dx;
      }

      default : {
        return super.calculateDxToMakeVisible(view,snapPreference);
      }
    }

  }

  @Override
  public int calculateDyToMakeVisible(View view , int snapPreference){
    switch (kind){
      case 0 : {
        return super.calculateDyToMakeVisible(view,snapPreference);
      }

      case 1 : {
        return 0;
      }

      default : {
        // For kind 4 the superclass's vertical computation still goes through the overridden
        // calculateDtToFit, so targets end up centered vertically too.
        return super.calculateDyToMakeVisible(view,snapPreference);
      }
    }

  }
}
