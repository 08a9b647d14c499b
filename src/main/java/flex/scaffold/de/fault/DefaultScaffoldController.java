/*
 * Hosts scaffold content in a plain FrameLayout and keeps its background in step with a themed
 * color. Each state update drops the previous color subscription and paints the currently resolved
 * color. For a non-null color it also registers a listener with the resolver, so later color
 * changes keep reaching the view.
 */
package flex.scaffold.de.fault;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import flex.engine.ui.scaffold.ScaffoldController;
import flex.engine.ui.scaffold.ScaffoldStateUpdate;
import flex.theme.ThemedColor;
import flex.theme.ThemedColorResolver;

import kotlin.Pair;

public final class DefaultScaffoldController extends ScaffoldController {
  public final ThemedColorResolver colorResolver;
  public FrameLayout view;
  public ThemedColorResolver.Subscription bgColorSubsription;

  public DefaultScaffoldController(final ThemedColorResolver colorResolver) {
    this.colorResolver = colorResolver;
  }

  @Override
  public final View onCreateView(final ViewGroup parent) {
    // The created layout is kept so that state updates arriving later can paint it; onDestroyView
    // clears it.
    return (view = new FrameLayout(parent.getContext()));
  }

  @Override
  public final ViewGroup getContentContainer(final View view) {
    // Expects the view made by onCreateView, and uses that layout itself as the content container.
    return ((FrameLayout) view);
  }

  @Override
  public final void onUpdateState(final Object state) {
    final ScaffoldStateUpdate update = (ScaffoldStateUpdate) state;
    // Unsubscribing first keeps at most one background observer per controller across repeated
    // updates.
    if (bgColorSubsription != null) {
      bgColorSubsription.unsubscribe();
    }
    final ThemedColor backgroundColor = ((DefaultScaffold) update.scaffold).backgroundColor;
    // Updates can arrive while no view exists, for example after onDestroyView, and painting is
    // then skipped.
    if (view != null) {
      view.setBackgroundColor(colorResolver.getColor(backgroundColor));
    }
    if (backgroundColor != null) {
      // Register as an observer of the color and apply its current value right away
      final ColorValueListener listener = new ColorValueListener(this, 0);
      final Pair pair = new Pair<>(backgroundColor, listener);
      colorResolver.observers.add(pair);
      listener.onValueResolved(colorResolver.getColor(backgroundColor));
      // The subscription wraps the same pair that was added to observers, so the next update
      // removes exactly that entry.
      bgColorSubsription = new ThemedColorResolver.Subscription(colorResolver, pair);
    }
  }

  @Override
  public final void onDestroyView() {
    view = null;
  }
}
