/*
 * Wraps an inflated layout whose root is a FrameLayout holding two FrameLayout containers. The
 * static bind method casts the root, looks up both children by id and passes all three to the
 * constructor. After that, callers read the containers from the final fields, and getRoot returns
 * the root.
 */
package com.yandex.pay.feature.bdui.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentFlexBinding implements ViewBinding {

    public final FrameLayout flexContainer;
    public final FrameLayout nativeFlowContainer;
    public final FrameLayout rootView;

    /**
     * The constructor stores the views as given and checks none of them; bind is the path that
     * verifies they exist.
     */
    public YpayFragmentFlexBinding(FrameLayout rootView, FrameLayout flexContainer, FrameLayout nativeFlowContainer) {
        this.rootView = rootView;
        this.flexContainer = flexContainer;
        this.nativeFlowContainer = nativeFlowContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentFlexBinding bind(View view) {
        // The root cast throws ClassCastException unless the view is a FrameLayout, and a child
        // found by id that is not a FrameLayout fails in the same way.
        return new YpayFragmentFlexBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.flexContainer),
                ViewCompat.requireViewById(view, R.id.nativeFlowContainer));
    }
}
