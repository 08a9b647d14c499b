/*
 * View holder for the description row: it supplies its own layout, binds the icon itself, and its
 * empty setRootClickListener override leaves the row root without a click listener from this
 * holder.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.description;

import android.view.View;

import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider;
import com.yandex.yazeka.R;

public final class AttachmentOptionsDescriptionSuggestViewHolder extends SsdkViewHolderProvider.SsdkSingleTextViewHolder {

    @Override
    public int provideRootLayoutId() {
        return R.layout.suggest_attach_options_description_layout;
    }

    @Override
    public boolean isIconBoundByHolder() {
        return true;
    }

    @Override
    public void setRootClickListener(View v) {
        // No root click listener is set.
    }

}
