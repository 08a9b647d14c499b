package com.galraro.logging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout helpers shared by list adapters. */
public final class LayoutAndTextHelper {
    private LayoutAndTextHelper() {
    }

    /** Inflates layoutId with the inflater of view's context into root. */
    public static View inflateLayout(View view, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
