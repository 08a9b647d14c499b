/*
 * A suggest model reporting type 1014, the code the smart-camera holder provider matches on. The
 * constructor passes all its arguments unchanged to BaseSuggest.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public final class SmartCameraAttachImageSuggest extends BaseSuggest {
    @Override
    public final int getType() {
        return 1014;
    }

    public SmartCameraAttachImageSuggest(String id, double subtitle, String logId, String servicePayload, DataForLog dataForLog, int duration) {
        super(id, subtitle, logId, servicePayload, dataForLog, duration);
    }
}
