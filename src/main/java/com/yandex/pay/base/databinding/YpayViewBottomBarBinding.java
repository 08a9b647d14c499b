/*
 * Binds a bottom bar layout, which has a constraint layout root and one main button. Only getRoot
 * reads the classId recorded at construction, and every branch there returns the same rootView.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayViewBottomBarBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for.
    public final int classId;
    public final ConstraintLayout rootView;
    public final MainButton ypayButton;

    public YpayViewBottomBarBinding(ConstraintLayout rootView, MainButton ypayButton, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.ypayButton = ypayButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Case 0 and the default both return rootView, so classId 3, for example, still yields the
        // constraint layout root.
        switch (this.classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
