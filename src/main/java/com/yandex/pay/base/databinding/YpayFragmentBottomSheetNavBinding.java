/*
 * Binds a LinearLayout root and its one FragmentContainerView, the only child kept.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentBottomSheetNavBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FragmentContainerView ypayBottomsheetFragmentContainer;

    public YpayFragmentBottomSheetNavBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = linearLayout;
        this.ypayBottomsheetFragmentContainer = fragmentContainerView;
    }

    /**
     * Returns the LinearLayout itself, not the container.
     */
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentBottomSheetNavBinding bind(View view) {
        // Only the container id is required. A root other than LinearLayout fails the cast with
        // ClassCastException.
        return new YpayFragmentBottomSheetNavBinding((LinearLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBottomsheetFragmentContainer));
    }
}
