/*
 * Suggest item for the smart camera attachment option; all constructor values go straight to
 * BaseSuggest, and it reports type 1016.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.smartcamera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public final class AttachmentOptionsSmartCameraSuggest extends BaseSuggest {

    public AttachmentOptionsSmartCameraSuggest(
            @NonNull String uuid,
            double score,
            @NonNull String text,
            @Nullable String iconUri,
            @Nullable DataForLog dataForLog,
            int fields
    ) {
        super(uuid, score, text, iconUri, dataForLog, fields);
    }

    @NonNull
    @Override
    public String getTextToSearch() {
        // Always empty rather than the display text, so this suggest offers no text to search.
        return "";
    }

    @Override
    public int getType() {
        return 1016;
    }

}
