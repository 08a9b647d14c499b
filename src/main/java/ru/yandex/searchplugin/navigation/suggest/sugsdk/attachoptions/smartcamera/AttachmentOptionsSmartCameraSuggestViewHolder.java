/*
 * View holder for the smart camera row: it supplies its own layout and binds the icon itself,
 * keeping the inherited root click handling.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.smartcamera;

import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider;
import com.yandex.yazeka.R;

public final class AttachmentOptionsSmartCameraSuggestViewHolder extends SsdkViewHolderProvider.SsdkSingleTextViewHolder {

    @Override
    public int provideRootLayoutId() {
        return R.layout.suggest_attach_options_smart_camera_layout;
    }

    @Override
    public boolean isIconBoundByHolder() {
        return true;
    }

}
