/*
 * Describes one kind of list row by a layout resource, a three-argument function held in isForItem
 * (not called here) and a setup block. onCreateViewHolder inflates the layout, wraps it in a new
 * holder and runs the setup block on that holder before returning it.
 */
package com.yandex.smartcam.adapterdelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class AdapterDelegate {

    public final Function1 initBlock;
    public final Function3 isForItem;
    public final int layoutRes;

    public AdapterDelegate(
            int layoutRes,
            Function3 isForItem,
            Function1 initBlock
    ) {
        this.layoutRes = layoutRes;
        this.isForItem = isForItem;
        this.initBlock = initBlock;
    }

    public AdapterDelegateViewHolder onCreateViewHolder(
            ViewGroup parent
    ) {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches holder views itself.
        View layout = LayoutInflater
                .from(parent.getContext())
                .inflate(this.layoutRes, parent, false)
                ;

        AdapterDelegateViewHolder holder = new AdapterDelegateViewHolder(layout);

        this.initBlock.invoke(holder);

        return holder;
    }

    // Bridge that forwards to onCreateViewHolder.
    public AdapterDelegateViewHolder onCreateViewHolder$1(
            ViewGroup parent
    ) {
        return onCreateViewHolder(parent);
    }

}
