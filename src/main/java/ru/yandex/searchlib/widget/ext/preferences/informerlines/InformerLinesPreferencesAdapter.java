/*
 * Binds informer-line models to list rows and handles row reordering. Each row shows a name taken
 * from the model's line name array by position and a summary joined from its widget element names.
 * Only the first mActiveItemsCount rows get a clickable checkbox wired to an
 * ElementEnabledSortListener, while every row forwards clicks to the screen's line click listener.
 * Moving a row swaps the items and notifies the RecyclerView of the move.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.pip.PipVideoControls$DestroyAwareClickListener;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.widget.ext.preferences.ElementEnabledSortListener;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseInformerPreferenceElementModel;
import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;

public final class InformerLinesPreferencesAdapter extends BaseWidgetPreferencesAdapter {

    public final ElementEnabledSortListener mOnElementEnabledChangedListener;

    public final InformerLinesPreferencesScreen.LinesModelChangedListener mModelChangedListener;
    public final InformerLinesPreferencesScreen$1 mOnElementsLineClickListener;

    public InformerLinesPreferencesAdapter(
            ArrayList<BaseInformerPreferenceElementModel> elements,
            InformerLinesPreferencesScreen$1 onElementsLineClickListener,
            InformerLinesPreferencesScreen.LinesModelChangedListener modelChangedListener,
            int activeItemsCount) {
        super(elements, activeItemsCount);
        mOnElementsLineClickListener = onElementsLineClickListener;
        mModelChangedListener = modelChangedListener;
        // One listener instance, built from this adapter and the model-changed listener, is reused
        // for the checkbox of every reorderable row.
        mOnElementEnabledChangedListener = new ElementEnabledSortListener(this, mModelChangedListener);
    }

    @Override
    public final void beforeSwap(BaseInformerPreferenceElementModel from,
                    BaseInformerPreferenceElementModel to) {
        // Both models must be InformerLineElementModel or the cast throws. The enabled flags are
        // exchanged so they stay with the positions being swapped: if from is enabled and to is
        // disabled, afterwards from is disabled and to is enabled.
        final BaseInformerPreferenceElementModel fromModel = (InformerLineElementModel) from;
        final BaseInformerPreferenceElementModel toModel = (InformerLineElementModel) to;

        final boolean fromEnabled = fromModel.mIsEnabled;
        fromModel.mIsEnabled = toModel.mIsEnabled;
        toModel.mIsEnabled = fromEnabled;
    }

    @Override
    public final BaseListViewHolder createViewHolder(View view) {
        InformersLineViewHolder holder = new InformersLineViewHolder(view);
        holder.mTitleView.setTextColor(view.getResources().getColor(R.color.searchlib_widget_preferences_line_item_title));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                    int position) {
        InformersLineViewHolder holder = (InformersLineViewHolder) viewHolder;
        // Rows below mActiveItemsCount are reorderable; with 3 active items, positions 0 to 2
        // qualify and position 3 gets a non-clickable checkbox.
        final boolean reorderable = position < (mActiveItemsCount);
        InformerLineElementModel elementModel = (InformerLineElementModel) mElements.get(position);
        CompoundButton checkBoxView = holder.mCheckBoxView;

        Context context = holder.itemView.getContext();

        List<WidgetElement> elements = (List<WidgetElement>) elementModel.mElement;
        int size = elements.size();
        ArrayList<String> elementsStrings = new ArrayList<>(size);

        for (WidgetElement element : elements) {
            elementsStrings.add(element.getName(context));
        }

        // mLineNames is indexed by adapter position, so it needs an entry for every position. The
        // summary joins element names with mSummaryDelimiter, and an empty element list gives an
        // empty summary.
        holder.bind(null, elementModel.mLineNames[position],
                TextUtils.join(elementModel.mSummaryDelimiter, elementsStrings));

        checkBoxView.setChecked(elementModel.mIsEnabled);
        checkBoxView.setClickable(reorderable);
        if (reorderable) {
            holder.mCheckBoxView.setOnCheckedChangeListener(new LineCheckedChangeListener(holder, mOnElementEnabledChangedListener, 0));
        } else {
            // Non-reorderable rows drop any listener left over from a recycled binding.
            holder.mCheckBoxView.setOnCheckedChangeListener(null);
        }

        holder.itemView.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(2, holder, mOnElementsLineClickListener));
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Swapping the backing list before notifyItemMoved keeps the data and the displayed rows
        // in step.
        swapItems(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

}
