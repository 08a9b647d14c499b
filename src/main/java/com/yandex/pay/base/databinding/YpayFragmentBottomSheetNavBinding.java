package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the LinearLayout, not the fragment container field.
 */
public final class YpayFragmentBottomSheetNavBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FragmentContainerView ypayBottomsheetFragmentContainer;

    public YpayFragmentBottomSheetNavBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = linearLayout;
        this.ypayBottomsheetFragmentContainer = fragmentContainerView;
    }

    /**
     * Returns the LinearLayout passed first to the constructor.
     */
    public final View getRoot() {
        return this.rootView;
    }
}
