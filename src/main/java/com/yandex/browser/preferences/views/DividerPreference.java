/*
 * Divider row that only inflates a layout into the container without attaching it: the standard
 * divider layout by default, or one given at construction.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.yazeka.R;

public final class DividerPreference extends Preference {
    public final int layoutRes;

    public DividerPreference(Context context) {
        this(context, R.layout.bro_divider_preference);
    }

    /**
     * layoutRes must be a layout resource id; it is inflated again on every getView call.
     */
    public DividerPreference(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public final View getView(ViewGroup container) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(container.getContext());
        return layoutInflater.inflate(layoutRes, container, false);
    }
}
