/*
 * Maps suggest type 1014 to an attach-image view holder with holder type 1. Every other type gets
 * null from provideHolder and holder type 0 from getHolderType.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

public final class SmartCameraAttachImageSuggestViewHolderProvider implements SuggestViewHolderProvider {
    @Override
    public final BaseSuggestViewHolder provideHolder(int suggestType) {
        // The holder is created before the type check, so a call for another type builds one and
        // then returns null.
        SmartCameraAttachImageSuggestViewHolder holder = new SmartCameraAttachImageSuggestViewHolder();
        if (suggestType != 1014) {
            return null;
        }
        return holder;
    }

    @Override
    public final int getHolderType(int suggestType) {
        return suggestType == 1014 ? 1 : 0;
    }
}
