/*
 * Holds one row of the subtitles language list. The row is bound through a
 * YpayViewCardInputBinding whose root view is a LinearLayout.
 */
package com.yandex.browser.videotranslate.configurator.subtitles;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;

public final class SubtitlesLanguageListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final YpayViewCardInputBinding binding;

        public SubtitlesLanguageListAdapter$ViewHolder(@NonNull YpayViewCardInputBinding binding, @NonNull DataCleaner$$ExternalSyntheticLambda0 listener) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
            // The whole row is clickable; each click goes to a FieldViewClickListener built from
            // the given listener and this holder.
            itemView.setOnClickListener(new FieldViewClickListener(27, listener, this));
        }
    }
