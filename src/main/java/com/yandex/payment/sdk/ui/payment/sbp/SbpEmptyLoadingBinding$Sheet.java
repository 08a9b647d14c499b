/*
 * Wraps a YpayItemCashbackBottomTextBinding as a ViewBinding for the empty-loading state and
 * exposes only its root view. The fragment binding passes 0 from its two-argument constructor and
 * 1 from its one-argument constructor.
 */
package com.yandex.payment.sdk.ui.payment.sbp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.databinding.YpayItemCashbackBottomTextBinding;

public final class SbpEmptyLoadingBinding$Sheet implements ViewBinding {
    // Selects which of the merged binding variants this instance represents.
    public final int classId;
    public final ViewBinding binding;

    public SbpEmptyLoadingBinding$Sheet(ViewBinding binding, int classId) {
        this.classId = classId;
        this.binding = binding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Both branches cast to the same type, so the result does not depend on classId. A binding
        // of any other type throws ClassCastException.
        switch (classId) {
            case 0:
                return ((YpayItemCashbackBottomTextBinding) binding).rootView;
            default:
                return ((YpayItemCashbackBottomTextBinding) binding).rootView;
        }
    }
}
