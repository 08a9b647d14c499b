/*
 * RecyclerView holder that carries a bind function and its current item. The item starts as the
 * shared NotInit marker rather than null, so an unset item can be told apart from a null one.
 */
package com.yandex.smartcam.adapterdelegate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class AdapterDelegateViewHolder
        extends RecyclerView.ViewHolder {

    public Function1 mBind;

    public Object mItem = AdapterDelegateViewHolder$NotInit.INSTANCE;

    public AdapterDelegateViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
