/*
 * Binds the default widget row: the shared caption, detail and icon plus a logo view. clearBinding
 * empties the text, drops the layered icon background and makes the logo visible again.
 */
package com.yandex.browser.protect.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

public final class SimpleWidgetHolder extends BaseWidgetHolder {

    public final View mLogo;

    public SimpleWidgetHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        super(R.layout.bro_page_info_balloon_default_widget, inflater, container);
        mLogo = itemView.findViewById(R.id.bro_page_info_widget_title_logo);
    }

    @Override
    public final void clearBinding() {
        //Content
        setText(null, null);
        //Detail
        setDescription(null, null);
        //Icon
        mIcon.setBackground(null);
        setText(null, null);
        mLogo.setVisibility(View.VISIBLE);
    }
}
