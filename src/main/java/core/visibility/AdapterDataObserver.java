package core.visibility;

import androidx.recyclerview.widget.RecyclerView;
import com.yandex.divpro.ShowSource;

import core.flex.ui.OrientationAwareRecyclerView;

import kotlin.coroutines.CombinedContext$$ExternalSyntheticLambda0;

/**
 * Listens to {@link RecyclerView.Adapter} changes.
 */
public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {

    public final OrientationAwareRecyclerView recyclerView;
    public final CombinedContext$$ExternalSyntheticLambda0 onVisibleRangeChanged;

    public AdapterDataObserver(OrientationAwareRecyclerView recyclerView, CombinedContext$$ExternalSyntheticLambda0 onVisibleRangeChanged) {
        this.recyclerView = recyclerView;
        this.onVisibleRangeChanged = onVisibleRangeChanged;
    }

    @Override
    public final void onChanged() {
        // Every kind of adapter change goes to the same notification. The positions, counts and
        // payloads are never used, so the outcome does not depend on which items changed.
        ShowSource.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        ShowSource.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        ShowSource.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        ShowSource.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        // A move changes which items sit at the visible positions, so it is reported like any
        // other change.
        ShowSource.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        ShowSource.notifyRangeChanged(recyclerView, onVisibleRangeChanged);
    }
}
