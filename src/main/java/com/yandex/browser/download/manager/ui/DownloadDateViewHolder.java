/*
 * Recycler row holder for a download date header, keeping the row binding and the date formatter
 * passed in.
 */
package com.yandex.browser.download.manager.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding;

public final class DownloadDateViewHolder extends RecyclerView.ViewHolder {
    public final YpayItemContactListScreenHeaderBinding viewBinding;
    public final HttpFormData downloadDateFormatter;

    public DownloadDateViewHolder(final YpayItemContactListScreenHeaderBinding viewBinding,
            final HttpFormData downloadDateFormatter) {
        // The binding's root view must be a TextView; any other root type makes this cast throw
        // ClassCastException.
        super((TextView)viewBinding.rootView);
        this.viewBinding = viewBinding;
        this.downloadDateFormatter = downloadDateFormatter;
    }
}
