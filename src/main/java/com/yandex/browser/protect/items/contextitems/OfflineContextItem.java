/*
 * Offline-mode row: a switch whose checked state and on/off description come from the Boolean in
 * mOfflinePreference, and whose changes setEnabled writes back to that preference. Texts come from
 * mOfflineResourceManager.workerHandler used as Resources, and the row is hidden whenever
 * mIncognitoStateHelper.isIncognito() returns true.
 */
package com.yandex.browser.protect.items.contextitems;

import android.content.res.Resources;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.camera.util.CameraTypeChecker;
import com.yandex.yazeka.R;

public final class OfflineContextItem extends BaseItem {
    public final CameraTypeChecker mOfflineResourceManager;
    public final AlertDialogBuilder mIncognitoStateHelper;
    public final PreferenceHolder mOfflinePreference;

    public OfflineContextItem(PreferenceHolder offlinePreference, AlertDialogBuilder incognitoStateHelper, CameraTypeChecker offlineResourceManager) {
        // Bound through a ContextSettingHolder like the permission rows; view type 2 matches
        // theirs.
        super(ContextSettingHolder.class);
        this.mOfflineResourceManager = offlineResourceManager;
        this.mIncognitoStateHelper = incognitoStateHelper;
        this.mOfflinePreference = offlinePreference;
    }

    @Override
    public final String getIdentifier() {
        return "offline";
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final void setEnabled(boolean state) {
        // Stores the new switch state; the next bind reads it back for the description and the
        // switch.
        this.mOfflinePreference.store(state);
    }

    @Override
    public final void bindHolder(InflateHolder holder) {
        ContextSettingHolder contextSettingHolder = (ContextSettingHolder) holder;
        // workerHandler must hold a Resources instance, or the cast throws.
        contextSettingHolder.setTitle(null, ((Resources) this.mOfflineResourceManager.workerHandler).getString(R.string.bro_page_info_offline_mode_switch_text));
        // The preference must hold a Boolean: a null value would throw NullPointerException when
        // it is unboxed below.
        Boolean enabled = (Boolean) this.mOfflinePreference.retrieve();
        contextSettingHolder.setIconResource(R.drawable.bro_page_info_offline_switch_icon);
        contextSettingHolder.setDescription(enabled.booleanValue() ? ((Resources) this.mOfflineResourceManager.workerHandler).getString(R.string.bro_page_info_offline_mode_switch_on) : ((Resources) this.mOfflineResourceManager.workerHandler).getString(R.string.bro_page_info_offline_mode_switch_off), null);
        contextSettingHolder.setSwitchVisibility(true);
        // Unlike the permission rows, this switch is enabled whatever the stored value.
        contextSettingHolder.setSwitchEnabled(true);
        contextSettingHolder.setSwitchChecked(enabled);
    }

    @Override
    public final boolean shouldShow(ProtectFeature feature) {
        return !this.mIncognitoStateHelper.isIncognito();
    }
}
