/*
 * Reacts to each change an adapter reports by asking VisibleRangeNotifier to recheck the held list
 * and run the stored callback. Reported changes can be a full change, a range change with or
 * without payload, an insert, a move or a remove. The positions and counts passed in are ignored.
 */
package core.visibility;

import androidx.recyclerview.widget.RecyclerView;

import core.flex.ui.OrientationAwareRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Listens to {@link RecyclerView.Adapter} changes.
 */
public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * List whose visible range is rechecked on every adapter change.
     */
    public final OrientationAwareRecyclerView recyclerView;
    /**
     * Callback passed unchanged to the notifier with each change.
     */
    public final Function0<Unit> onVisibleRangeChanged;

    public AdapterDataObserver(OrientationAwareRecyclerView recyclerView, Function0<Unit> onVisibleRangeChanged) {
        this.recyclerView = recyclerView;
        this.onVisibleRangeChanged = onVisibleRangeChanged;
    }

    @Override
    public final void onChanged() {
        VisibleRangeNotifier.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        VisibleRangeNotifier.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    /**
     * The payload variant is overridden separately so payload updates trigger the same recheck as
     * plain range changes.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        VisibleRangeNotifier.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        VisibleRangeNotifier.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        VisibleRangeNotifier.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        VisibleRangeNotifier.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }
}
