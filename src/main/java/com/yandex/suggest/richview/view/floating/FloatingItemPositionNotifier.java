/*
 * Watches a recycler adapter and, after any change it reports, finds the first item whose view
 * type is 13. It passes that position to a ListenerT, or NO_POSITION when no item matches. Each
 * callback rescans the whole adapter and ignores the range that changed. The scan only runs once
 * mAdapter is set, and the observer to register is mInnerObserver.
 */
package com.yandex.suggest.richview.view.floating;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.richview.adapters.recycler.SuggestRecyclerAdapter;

class FloatingItemPositionNotifier<T extends RecyclerView.Adapter & HasFloatingViewHolder> {

    public final ListenerT mListener;
    /**
     * While this is null, every notification reports NO_POSITION.
     */
    public T mAdapter;

    @NonNull
    public final RecyclerView.AdapterDataObserver mInnerObserver;

    public FloatingItemPositionNotifier(@NonNull ListenerT listener) {
        mListener = listener;
        mInnerObserver = new InnerAdapterDataObserver();
    }

    public class InnerAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            updateFloatingItemPosition();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            updateFloatingItemPosition();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            updateFloatingItemPosition();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateFloatingItemPosition();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateFloatingItemPosition();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateFloatingItemPosition();
        }

        public final void updateFloatingItemPosition() {
            int position = RecyclerView.NO_POSITION;

            if (mAdapter != null) {
                int itemCount = mAdapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    // The adapter is cast to SuggestRecyclerAdapter, and while its mAdapterItems
                    // is null no item matches; with view types 2, 13 and 5 the result is 1.
                    SuggestRecyclerAdapter adapter = (SuggestRecyclerAdapter) mAdapter;
                    // Ищем первую позицию с типом вью плавающего элемента
                    if (adapter.mAdapterItems != null && adapter.getItemViewType(i) == 13) {
                        position = i;
                        break;
                    }
                }
            }

            // Reported on every notification, even when the position has not changed.
            mListener.updateFloatingItemPosition(position);
        }
    }

    public interface ListenerT {
        void updateFloatingItemPosition(int position);
    }
}
