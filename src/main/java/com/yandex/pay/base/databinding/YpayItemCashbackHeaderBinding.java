/*
 * Keeps typed references to a cashback header row: a LinearLayout root and its header text. There
 * is no bind or inflate here, so callers must build the binding directly through the constructor.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemCashbackHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ypayTextHeader;

    /**
     * Both references are stored as given, without checking that the TextView is inside the
     * LinearLayout.
     */
    public YpayItemCashbackHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ypayTextHeader = textView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
