/*
 * Binds a card list footer layout whose only tracked view is its constraint layout root. getRoot
 * switches on the stored classId, but cases 0 and 1 and the default all return the same rootView.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayViewCardListItemFooterBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for.
    public final int classId;
    public final ConstraintLayout rootView;

    /**
     * Stores both values unchecked, so any classId is accepted.
     */
    public YpayViewCardListItemFooterBinding(ConstraintLayout rootView, int classId) {
        this.classId = classId;
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.classId) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
