/*
 * A suggest of type 1017 that carries a title and a description, built with weight 1.0 and fixed
 * source and log data.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.alice;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public final class AttachmentOptionsAliceSuggest extends BaseSuggest {
    public final String description;

    public AttachmentOptionsAliceSuggest(String title, String description) {
        super(title, 1.0d, "ATTACHMENT_OPTIONS_SUGGEST", "external", new DataForLog("nav", "ATTACHMENT_OPTIONS_SUGGEST", "external"), -1);
        this.description = description;
    }

    @Override
    public int getType() {
        // 1017 is the type that AttachmentOptionsSuggestViewHolderProvider maps to
        // AttachmentOptionsAliceSuggestViewHolder.
        return 1017;
    }
}
