package com.yandex.lib.morda.common.forceupdate;

import android.content.Context;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.images.ImagesLogger;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

/**
 * Forces a morda update when the device locale differs from the stored one, once the scheduler is
 * idle. Moved out of PassportUidProviderIdleTask (kind 14), body unchanged.
 */
public final class MordaDataOnLocaleChangedInvalidator$LocaleIdleTask extends IdleTask {
    public final MordaDataOnLocaleChangedInvalidator target;

    public MordaDataOnLocaleChangedInvalidator$LocaleIdleTask(MordaDataOnLocaleChangedInvalidator target) {
        this.target = target;
    }

    @Override
    public final void run() {
        MordaDataOnLocaleChangedInvalidator invalidator = this.target;
        Context context = invalidator.context;
        MordaDataController mordaDataController = invalidator.mordaDataController;
        if (mordaDataController != null && !CommonPreferences.getString("morda_locale", "")
                .equals(ImagesLogger.getCurrentDeviceLocale(context).toLanguageTag())) {
            // A locale is only forced into an update when one was stored before. The first
            // run just records the current locale.
            if (CommonPreferences.getString("morda_locale", "").length() > 0) {
                String reason = ZoomStateImpl$$ExternalSyntheticOutline0.m("locale changed from ",
                        CommonPreferences.getString("morda_locale", ""), " to ",
                        ImagesLogger.getCurrentDeviceLocale(context).toLanguageTag());
                mordaDataController.forceUpdate(new MordaUpdateCause("input", reason, null, null));
            }
            // The stored locale is updated whenever it differs, so the next run sees no
            // change.
            CommonPreferences.setString("morda_locale",
                    ImagesLogger.getCurrentDeviceLocale(context).toLanguageTag());
        }
    }
}
