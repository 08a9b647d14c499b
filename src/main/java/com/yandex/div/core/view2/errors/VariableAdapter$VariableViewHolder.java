/*
 * Holds one VariableView row of the variable list and the callback given at creation. The bind
 * code reads root to fill the row and passes this holder to the row's enter action.
 */
package com.yandex.div.core.view2.errors;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.slab.SlabSlot$attachToWrapper$2;

import kotlin.jvm.functions.Function3;

public final class VariableAdapter$VariableViewHolder extends RecyclerView.ViewHolder {

    public final VariableView root;
    public final Function3 variableMutator;

    public VariableAdapter$VariableViewHolder(VariableView variableView, SlabSlot$attachToWrapper$2 function3) {
        super(variableView);
        this.root = variableView;
        this.variableMutator = function3;
    }
}
