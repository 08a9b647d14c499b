/*
 * Backs one of two RecyclerView lists, chosen by which constructor ran: a row of Chip tabs showing
 * SpannableString labels, or a list of video translation languages. Every adapter method switches
 * on the mode id. Rows are bound from the shared tabs list, and the row whose index equals
 * checkedPosition is marked as checked or selected. Click handling is attached when holders are
 * created, and the listener objects are given this adapter.
 */
package ru.yandex.mt.ui.dict.examples;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.pdf.compose.PdfViewerLambda1;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.browser.videotranslate.VideoTranslateLanguageData;
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateLanguageListAdapter$ViewHolder;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.videoeditor.VideoEditorClickListener;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.mt.ui.dict.examples.viewholder.ExampleTabViewHolder;

public final class ExamplesTabFilterAdapter
        extends RecyclerView.Adapter {

    // 0: examples tab filter, otherwise: video translate language list
    public final int $r8$classId;

    /**
     * Holds SpannableString labels in mode 0 and VideoTranslateLanguageData in mode 1.
     * onBindViewHolder casts each element by mode, so an element of the other kind fails with a
     * ClassCastException.
     */
    public final ArrayList tabs;

    /**
     * Typed as Object because it holds an e in mode 0 and a PdfViewerLambda1 in mode 1.
     */
    public final Object listener;

    /**
     * At most one row can match this index; a value outside 0 to size − 1 leaves every row
     * unchecked.
     */
    public int checkedPosition;

    /**
     * Mode 1 keeps a reference to the caller's list and uses the given index as its starting
     * checked row.
     */
    public ExamplesTabFilterAdapter(ArrayList tabs, int checkedPosition, PdfViewerLambda1 listener) {
        $r8$classId = 1;
        this.tabs = tabs;
        this.checkedPosition = checkedPosition;
        this.listener = listener;
    }

    /**
     * Mode 0 starts with an empty list and with checkedPosition at its default of 0, so the first
     * tab added is shown as checked.
     */
    public ExamplesTabFilterAdapter(@NonNull e listener) {
        $r8$classId = 0;
        this.listener = listener;
        tabs = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Both modes report the size of the same list.
        switch ($r8$classId) {
            case 0:
                return tabs.size();
            default:
                return tabs.size();
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch ($r8$classId) {
            case 0: {
                ExampleTabViewHolder tabHolder = (ExampleTabViewHolder) holder;
                SpannableString text = (SpannableString) tabs.get(position);
                boolean checked = position == checkedPosition;

                Chip tabButton = tabHolder.tabButton;
                tabButton.setText(text);
                tabButton.setChecked(checked);
                return;
            }
            default: {
                VideoTranslateLanguageListAdapter$ViewHolder languageHolder =
                        (VideoTranslateLanguageListAdapter$ViewHolder) holder;
                VideoTranslateLanguageData data = (VideoTranslateLanguageData) tabs.get(position);
                boolean checked = checkedPosition == position;

                // Only the checked row shows the ypayNfcIcon view and has its root marked
                // selected. Other rows get GONE and unselected, which clears any state left over
                // from a recycled holder.
                YpayViewCardInputBinding binding = languageHolder.binding;
                ((AppCompatTextView) binding.ypayCardBindingLayout).setText(data.mTitle);
                ((ImageView) binding.ypayNfcIcon).setVisibility(checked ? View.VISIBLE : View.GONE);
                ((LinearLayout) binding.rootView).setSelected(checked);
                return;
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch ($r8$classId) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mt_ui_dict_examples_tab_layout, parent, false);
                ExampleTabViewHolder holder = new ExampleTabViewHolder(view);
                // Each inflated tab gets its own click listener, built from this holder and this
                // adapter.
                view.setOnClickListener(new VideoEditorClickListener(26, holder, this));
                return holder;
            }
            default: {
                // Mode 1 rows are built from the binding class instead of a layout id, and each
                // holder is given a callback built with this adapter.
                YpayViewCardInputBinding binding = YpayViewCardInputBinding.inflateListItem(
                        LayoutInflater.from(parent.getContext()), parent);
                return new VideoTranslateLanguageListAdapter$ViewHolder(binding,
                        new DataCleaner$$ExternalSyntheticLambda0(this, 24));
            }
        }
    }
}
