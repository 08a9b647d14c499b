/*
 * Wraps a row whose root view is itself a TextView; the constructor casts the root and throws
 * ClassCastException for any other view.
 */
package com.yandex.browser.personalinfo.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoViewTextHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public InfoViewTextHolder(View rootView) {
        super(rootView);
        text = (TextView) rootView;
    }
}
