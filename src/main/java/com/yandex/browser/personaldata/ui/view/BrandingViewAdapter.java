/*
 * Adapter for a single item whose view is inflated from the layout resource passed to the
 * constructor.
 */
package com.yandex.browser.personaldata.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.alicekit.core.views.SingleViewAdapter;

public final class BrandingViewAdapter extends SingleViewAdapter {
    public final int layoutId;

    public BrandingViewAdapter(int layoutId) {
        super(12300);
        this.layoutId = layoutId;
    }

    @Override // com.yandex.alicekit.core.views.SingleViewAdapter
    public final View onCreateView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        int layoutRes = this.layoutId;
        // attachToRoot is false, so the parent only supplies layout params and the view comes back
        // unattached for the adapter machinery to place.
        return LayoutInflater.from(context).inflate(layoutRes, viewGroup, false);
    }
}
