/*
 * Binds a FrameLayout root and a second FrameLayout held as the web-view container.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentExternalLinkBinding implements ViewBinding {
    public final FrameLayout containerWebView;
    public final FrameLayout rootView;

    /**
     * Both parameters are FrameLayout, so order matters: the first is the root and the second is
     * the container.
     */
    public YpayFragmentExternalLinkBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.containerWebView = frameLayout2;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentExternalLinkBinding bind(View view) {
        // Only the container id is required under the root.
        return new YpayFragmentExternalLinkBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.containerWebView));
    }
}
