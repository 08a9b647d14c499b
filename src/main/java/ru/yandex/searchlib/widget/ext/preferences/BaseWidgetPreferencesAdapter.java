/*
 * Adapts a mutable list of informer element models to a RecyclerView, where the first
 * mActiveItemsCount positions form the active section. Toggling an element re-sorts the list and
 * dispatches DiffUtil updates from a snapshot of the previous order. swapItems moves one element
 * by adjacent swaps and clears the enabled flag of everything past the active section. Subclasses
 * supply the view holder and the move handling.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.div.core.view2.divs.DivCollectionAdapter$DiffUtilCallback;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.mt.camera.SizeChooser$SizeComparator;

import yads.EventReporter2;
import yads.n53;

public abstract class BaseWidgetPreferencesAdapter extends RecyclerView.Adapter {
    public int mActiveItemsCount;
    /**
     * The list passed to the constructor is stored as given, not copied, and getElements returns
     * this same list, so outside changes to it change the adapter's data.
     */
    public final ArrayList mElements;

    public abstract void onItemMove(int x,int y);

    public BaseWidgetPreferencesAdapter(final ArrayList elements, final int activeItemsCount) {
        mElements = elements;
        mActiveItemsCount = activeItemsCount;
    }

    public abstract BaseListViewHolder createViewHolder(View itemView);

    /**
     * The old list is copied before the flag change and the sort, so DiffUtil can compare the old
     * order with the new one; move detection is turned on. After the updates are dispatched, a
     * ReinitElementsRunnable is posted to a RecyclerView, so it runs later on the UI thread rather
     * than during the dispatch.
     */
    public final void sortEnabledElementsAndApplyChanges(int position, boolean isChecked,
                                                  final n53 observer) {
        ArrayList oldList =
                new ArrayList<>(mElements);
        ((BaseInformerPreferenceElementModel) mElements.get(position)).mIsEnabled = isChecked;
        Collections.sort(mElements, new SizeChooser$SizeComparator(16));

        DivCollectionAdapter$DiffUtilCallback callback =
                new DivCollectionAdapter$DiffUtilCallback(
                        oldList,
                        mElements
                );

        DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(this);
        ((RecyclerView) observer.a).post(new ReinitElementsRunnable((EventReporter2) observer));
    }

    /**
     * Example with [A,B,C,D] and a move from 1 to 3: beforeSwap first exchanges the flags of B and
     * D, then the swaps (1,2) and (2,3) give [A,C,D,B]. Finally every position from
     * mActiveItemsCount onward is disabled.
     */
    public final void swapItems(int fromPosition, int toPosition) {
        BaseInformerPreferenceElementModel from = (BaseInformerPreferenceElementModel) mElements.get(fromPosition);
        BaseInformerPreferenceElementModel to = (BaseInformerPreferenceElementModel) mElements.get(toPosition);
        beforeSwap(from, to);

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mElements, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mElements, i, i - 1);
            }
        }
        // Items beyond the active section are always disabled
        for (int i = mActiveItemsCount; i < mElements.size(); i++) {
            ((BaseInformerPreferenceElementModel) mElements.get(i)).mIsEnabled = false;
        }
    }

    /**
     * Exchanges the two enabled flags. It is not final, so a subclass can change what happens
     * before a move.
     */
    public void beforeSwap(BaseInformerPreferenceElementModel first,
                    BaseInformerPreferenceElementModel second) {
        boolean isEnabled = first.mIsEnabled;
        first.mIsEnabled = second.mIsEnabled;
        second.mIsEnabled = isEnabled;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchlib_widget_preferences_elements_list_item, parent, false);
        return createViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        // This counts all elements, including those past the active section.
        return mElements.size();
    }

    public List getElements() {
        return mElements;
    }
}
