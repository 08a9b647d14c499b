/*
 * Maps the three attachment-options suggest types, 1015, 1016 and 1017, to their description,
 * smart-camera and Alice view holders.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.alice.AttachmentOptionsAliceSuggestViewHolder;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.description.AttachmentOptionsDescriptionSuggestViewHolder;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.smartcamera.AttachmentOptionsSmartCameraSuggestViewHolder;

public final class AttachmentOptionsSuggestViewHolderProvider implements SuggestViewHolderProvider {
    @Override
    public int getHolderType(int type) {
        // Returns 1 for the same three types that provideHolder builds and 0 for all other types.
        switch (type) {
            case 1015:
            case 1016:
            case 1017:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public BaseSuggestViewHolder provideHolder(int type) {
        // Each call returns a new holder instance; any other type yields null.
        switch (type) {
            case 1015:
                return new AttachmentOptionsDescriptionSuggestViewHolder();
            case 1016:
                return new AttachmentOptionsSmartCameraSuggestViewHolder();
            case 1017:
                return new AttachmentOptionsAliceSuggestViewHolder();
            default:
                return null;
        }
    }
}
