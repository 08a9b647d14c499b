/*
 * Wraps a LinearLayout root with an integer tag. getRoot returns that root for every tag value.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemCashbackBottomTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set once in the constructor; it has no effect on which view getRoot returns.
     */
    public final int classId;

    @NonNull
    public final View getRoot() {
        // Every branch, including default, returns the same rootView, so any int stored in classId
        // gives the same result.
        switch (this.classId) {
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * No lookups or checks are made; the given layout and tag are stored as they are.
     */
    public YpayItemCashbackBottomTextBinding(@NonNull LinearLayout linearLayout, int i) {
        this.classId = i;
        this.rootView = linearLayout;
    }
}
