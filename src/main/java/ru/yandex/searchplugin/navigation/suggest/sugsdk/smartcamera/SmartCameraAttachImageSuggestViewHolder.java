/*
 * A single-text suggest row for the attach-image suggest. It inflates its own attach-image layout
 * and reports that it binds the icon itself.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider;
import com.yandex.yazeka.R;

public final class SmartCameraAttachImageSuggestViewHolder extends SsdkViewHolderProvider.SsdkSingleTextViewHolder {
    @Override
    public final boolean isIconBoundByHolder() {
        return true;
    }

    @Override
    public final int provideRootLayoutId() {
        return R.layout.suggest_attach_image_layout;
    }
}
