/*
 * RecyclerView that calls an optional no-argument callback after its width or height actually
 * changes.
 */
package com.yandex.smartcam.screen.mode.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SwitcherRecyclerView extends RecyclerView {
    /**
     * Null means no one is notified.
     */
    public Function0 onSizeChangedListener;

    public SwitcherRecyclerView(Context context) {
        this(context, null, 2, null);
    }

    public SwitcherRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SwitcherRecyclerView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final Function0<Unit> getOnSizeChangedListener() {
        return onSizeChangedListener;
    }

    public final void setOnSizeChangedListener(Function0<Unit> listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Equal sizes skip the callback. A first layout from 0 by 0 to, say, 1080 by 200 fires it.
        if (width != oldWidth || height != oldHeight) {
            // Read into a local once, so the null check and the call use the same listener.
            Function0 listener = this.onSizeChangedListener;
            if (listener != null) {
                listener.invoke();
            }
        }
    }
}
