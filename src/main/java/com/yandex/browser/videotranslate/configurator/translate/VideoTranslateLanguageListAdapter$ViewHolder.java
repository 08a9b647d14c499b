/*
 * Row holder for a language list that wraps a view binding whose root is a LinearLayout, and makes
 * the whole row clickable. Its click listener is built from code 28, the supplied callback and
 * this holder.
 */
package com.yandex.browser.videotranslate.configurator.translate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;

public final class VideoTranslateLanguageListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public final YpayViewCardInputBinding binding;

    public VideoTranslateLanguageListAdapter$ViewHolder(YpayViewCardInputBinding binding, DataCleaner$$ExternalSyntheticLambda0 clickCallback) {
        // The binding root is cast to LinearLayout, so any other root type throws
        // ClassCastException here.
        super((LinearLayout) binding.rootView);
        this.binding = binding;

        View rootView = (LinearLayout) binding.rootView;

        rootView.setOnClickListener(new FieldViewClickListener(28, clickCallback, this));
    }
}
