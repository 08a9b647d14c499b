/*
 * Suggest item for the attachment options description row; it passes id, text, search text and the
 * score flag to BaseSuggest and reports type 1015.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.description;

import com.yandex.suggest.model.BaseSuggest;

public final class AttachmentOptionsDescriptionSuggest extends BaseSuggest {

    public AttachmentOptionsDescriptionSuggest(
            String id, String text, String textToSearch, boolean enableScore) {
        super(id, text, textToSearch, enableScore);
    }

    @Override
    public int getType() {
        return 1015;
    }

}
