/*
 * Drives the element list of the informer-ordering screen. Each row shows the element icon inside
 * a colored circle, its name and an enabled checkbox. Checkbox changes go through a
 * LineCheckedChangeListener to one ElementEnabledSortListener, built over this adapter and the
 * screen's model listener. Drag moves go through onItemMove, which honours elements pinned to a
 * fixed position before it swaps items and notifies the RecyclerView.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.widget.ext.preferences.ElementEnabledSortListener;
import ru.yandex.searchlib.ui.ColoredCircleIconDrawable;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.LineCheckedChangeListener;

public final class WidgetElementsAdapter extends BaseWidgetPreferencesAdapter {

    public final ElementEnabledSortListener mOnElementEnabledChangedListener;
    public final InformerLinesPreferencesScreen.LinesModelChangedListener mModelChangedListener;

    public WidgetElementsAdapter(ArrayList items,
                                 InformerLinesPreferencesScreen.LinesModelChangedListener listener, int index) {
        super(items, index);
        mModelChangedListener = listener;
        // Built after mModelChangedListener is assigned, because it receives that field; one
        // instance is shared by every row.
        mOnElementEnabledChangedListener = new ElementEnabledSortListener(this, mModelChangedListener);
    }

    @Override
    public final BaseListViewHolder createViewHolder(View itemView) {
        return new WidgetElementViewHolder(itemView);
    }

    @Override
    public final List getElements() {
        return mElements;
    }

    @Override
    public final int getItemCount() {
        return mElements.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WidgetElementViewHolder wideElViewHolder = (WidgetElementViewHolder) holder;
        InformersOrderElementModel elModel = (InformersOrderElementModel) mElements.get(position);
        Context context = wideElViewHolder.itemView.getContext();
        WidgetElement element = (WidgetElement) elModel.mElement;
        int iconId = element.getIcon();
        int previewBackground = element.getPreviewBackground(context);
        Drawable icon = context.getDrawable(iconId);
        int iconSize = context.getResources()
                .getDimensionPixelSize(R.dimen.searchlib_widget_preview_element_icon_size);
        // The inner icon gets the smaller icon size; the circle wrapper is given the larger full
        // size below.
        icon.setBounds(0, 0, iconSize, iconSize);
        ColoredCircleIconDrawable circleIcon = new ColoredCircleIconDrawable(icon, previewBackground);
        int fullIconSize = context.getResources()
                .getDimensionPixelSize(R.dimen.searchlib_widget_preview_element_full_icon_size);
        circleIcon.setIntrinsicHeight(fullIconSize);
        circleIcon.setIntrinsicWidth(fullIconSize);
        CompoundButton checkBox = wideElViewHolder.mCheckBoxView;
        // The listener is removed before the checked state is restored, so rebinding a recycled
        // row does not report a change for the element it showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(elModel.mIsEnabled);
        checkBox.setChecked(elModel.mIsEnabled);
        // Reattached only after the state is set, so the listener sees user toggles and not the
        // bind itself.
        checkBox.setOnCheckedChangeListener(new LineCheckedChangeListener(wideElViewHolder,
                mOnElementEnabledChangedListener, 1));
        wideElViewHolder.bind(circleIcon, element.getName(context), null);
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        InformersOrderElementModel item = (InformersOrderElementModel) mElements.get(fromPosition);

        // A pinned target blocks the move only inside the active range; a pinned element at or
        // past mActiveItemsCount does not stop it.
        if (((WidgetElement) ((InformersOrderElementModel) mElements.get(toPosition)).mElement).getFixedPosition() >= 0 && toPosition < mActiveItemsCount) {

            // целевая позиция занята элементом с фиксированным местом — не перемещаем

            return;
        }

        // элемент с фиксированным местом среди активных ставится только на своё место

        if (((WidgetElement) item.mElement).getFixedPosition() >= 0 && toPosition < mActiveItemsCount) {
            // Example: an element pinned to 0 dragged to index 3 while mActiveItemsCount is 5
            // lands at index 0.
            toPosition = ((WidgetElement) item.mElement).getFixedPosition();
        }

        // The swap and notifyItemMoved use the same, possibly rewritten, target, so the data and
        // the on-screen order stay in step.
        swapItems(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}
