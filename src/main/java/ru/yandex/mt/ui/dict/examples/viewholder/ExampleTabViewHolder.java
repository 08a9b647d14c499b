/*
 * Caches the Chip for one examples tab, found once by id in the constructor so later binds reuse
 * it without another lookup.
 */
package ru.yandex.mt.ui.dict.examples.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.yandex.yazeka.R;

public final class ExampleTabViewHolder extends RecyclerView.ViewHolder {

    public final Chip tabButton;

    public ExampleTabViewHolder(View view) {
        super(view);
        tabButton = view.findViewById(R.id.mt_ui_dict_examples_tab_title);
    }
}
