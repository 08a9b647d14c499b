/*
 * Runs a one-shot scroll after a layout pass, with variant choosing what kind of scroll it is.
 * Variants 0 to 2 smooth-scroll a RecyclerView to an adapter position, using a scroller built by a
 * provider. Variant 0 first jumps to a start position based on the last visible item. If layout is
 * still pending after that jump, it hands the smooth scroll to a new variant 2 listener. Any other
 * variant scrolls a NestedScrollView by the offset of a descendant view. Every branch removes the
 * listener before acting, so each instance fires at most once.
 */
package flex.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearSmoothScroller;


import core.flex.ui.OrientationAwareRecyclerView;

import just.adapter.RecyclerViewLayoutHelper;

import kotlin.Pair;

public final class SmoothScrollOnLayoutChangeListener implements View.OnLayoutChangeListener {
  /**
   * Field meanings depend on variant. For 0 to 2 they hold the layout helper, the RecyclerView and
   * the scroller provider. Otherwise they hold a (view, top) pair, a reusable Rect and the
   * NestedScrollView.
   */
  public final Object helper, target, other;
  /**
   * position is the adapter target for variants 0 to 2; otherwise it is a pixel amount added to
   * the computed scroll.
   */
  public final int variant, position;

  public SmoothScrollOnLayoutChangeListener(
      final Object helper,
      final Object target,
      final Object other,
      final int position,
      final int variant) {
    this.variant = variant;
    this.helper = helper;
    this.target = target;
    this.other = other;
    this.position = position;
  }

  public SmoothScrollOnLayoutChangeListener(
      final RecyclerViewLayoutHelper helper,
      final OrientationAwareRecyclerView recyclerView,
      final int position,
      final SmoothScrollerProvider provider) {
    // This constructor always builds the variant 0 listener, the one that jumps before smooth
    // scrolling.
    variant = 0;
    this.helper = helper;
    target = recyclerView;
    this.position = position;
    other = provider;
  }

  @Override
  public void onLayoutChange(
      final View view,
      final int left,
      final int top,
      final int right,
      final int bottom,
      final int oldLeft,
      final int oldTop,
      final int oldRight,
      final int oldBottom) {
    switch (variant) {
      case 0: {
        view.removeOnLayoutChangeListener(this);
        SmoothScrollerProvider provider = (SmoothScrollerProvider) other;
        OrientationAwareRecyclerView recyclerView = (OrientationAwareRecyclerView) target;
        final RecyclerViewLayoutHelper helper = (RecyclerViewLayoutHelper) this.helper;
        final Number lastVisible = SmoothScrollKt.findLastVisibleItemPositionOrNull(helper);
        int pos = position;
        // When no last visible item is found, the jump is skipped.
        if (lastVisible != null) {
          SmoothScrollKt.scrollToSmoothScrollStartPosition(recyclerView, pos, lastVisible.intValue());
        }
        // The jump may leave a layout pending, so the smooth scroll is deferred to a variant 2
        // listener that runs on the next layout change.
        if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested()) {
          recyclerView.addOnLayoutChangeListener(new SmoothScrollOnLayoutChangeListener(helper, recyclerView, provider,pos,2));
        } else {
          final LinearSmoothScroller scroller = provider.get(recyclerView.getContext());
          scroller.setTargetPosition(pos);
          helper.startSmoothScroll(scroller);
        }
        break;
      }

      // Variants 1 and 2 run identical steps: build a scroller from the provider, aim it at
      // position, and start it through the helper.
      case 1: {
        view.removeOnLayoutChangeListener(this);
        final RecyclerViewLayoutHelper helper = (RecyclerViewLayoutHelper) this.helper;
        final OrientationAwareRecyclerView recyclerView = (OrientationAwareRecyclerView) target;
        LinearSmoothScroller scroller = ((SmoothScrollerProvider) other).get(recyclerView.getContext());
        scroller.setTargetPosition(position);
        helper.startSmoothScroll(scroller);
        break;
      }

      case 2: {
        view.removeOnLayoutChangeListener(this);
        final RecyclerViewLayoutHelper helper = (RecyclerViewLayoutHelper) this.helper;
        final OrientationAwareRecyclerView recyclerView = (OrientationAwareRecyclerView) target;
        LinearSmoothScroller scroller = ((SmoothScrollerProvider) other).get(recyclerView.getContext());
        scroller.setTargetPosition(position);
        helper.startSmoothScroll(scroller);
        break;
      }

      default: {
        view.removeOnLayoutChangeListener(this);
        final Pair<View, Integer> boundedRect = (Pair<View, Integer>) this.helper;
        final View sourceView = (View) boundedRect.component1();
        final int sourceViewTop = (Integer) boundedRect.component2();
        Rect rect=(Rect) target;
        final NestedScrollView scrollView = (NestedScrollView) other;
        // Emptying the reused Rect makes the offset call yield the source view's origin in the
        // scroll view's coordinates.
        rect.setEmpty();
        scrollView.offsetDescendantRectToMyCoords(sourceView, rect);
        // If the source view maps to a top of 500 and sourceViewTop is 200, scrollY is 300, so a
        // position of 40 scrolls to y 340.
        final int scrollY = rect.top - sourceViewTop;
        scrollView.scrollTo(0, (position + scrollY));
        break;
      }
    }
  }
}
