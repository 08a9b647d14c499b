/*
 * Builds a protection row that reads its state from the controller's LiveData and renders it into
 * a ContextSettingHolder. The row is shown only once that LiveData holds a value. Binding picks
 * the icon and description from the protection flag and the blocked-domain count. A tap on the row
 * goes through the holder's enabled-item click path to the stored runnable, which opens the panel
 * and passes the controller's enableProtection as the callback.
 */
package com.yandex.browser.protect.items.contextitems;

import android.content.res.Resources;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.LiveData;

import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.managers.YtpResourceManager;
import com.yandex.browser.ytp.YtpController$State;
import com.yandex.browser.ytp.YtpControllerImpl;
import com.yandex.yazeka.R;

public final class YtpContextItem extends BaseItem {
    public final YtpResourceManager mResourceManager;
    /**
     * This is the same LiveData object the controller holds. shouldShow and bindHolder read its
     * current value on each call, so the row reflects the state at the time of the call.
     */
    public final LiveData<YtpController$State> mState;
    public final Runnable mOnClick;

    public YtpContextItem(
        YtpResourceManager resourceManager,
        YtpControllerImpl ytpController,
        Yatagan$PilotServiceComponent$ProviderImpl pilotServiceComponent) {
        super(ContextSettingHolder.class);

        mState = ytpController.mState;
        mResourceManager = resourceManager;
        // Built once per item. Each run asks the pilot service view adapter to open the panel,
        // with ytpController::enableProtection as the argument to openYtpPanel.
        mOnClick =
            () -> {
                pilotServiceComponent.viewAdapter().openYtpPanel(ytpController::enableProtection);
            };

        final FabTabFeature fabTab = Features.BLOCK_3RD_PARTY_NEVER_VISITED;
        if (fabTab.showYtpUi()) {
            fabTab.getBooleanParam("protect_menuitem");
        }
    }

    @Override
    public String getIdentifier() {
        return "ytp";
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public void setEnabled(final boolean enabled) {}

    @Override
    public boolean shouldShow(final ProtectFeature features) {
        // A null value means the controller has published no state yet, so the row stays hidden.
        return mState.getValue() != null;
    }

    @Override
    public void bindHolder(final InflateHolder holder) {
        final ContextSettingHolder h = (ContextSettingHolder) holder;
        final YtpController$State s = mState.getValue();
        // Returns with the holder untouched when there is no state or the state is vertical, so
        // whatever the holder showed before stays on screen.
        if (s == null || s.isVertical) return;
        final boolean enabled = s.isProtectionEnabled;
        // Disables the switch; the click handlers set at the end of this method are the row's only
        // action.
        h.setSwitchEnabled(false);
        final Resources resources = mResourceManager.mResources;
        h.setIconResource(enabled ? R.drawable.bro_tray_icon_ytp : R.drawable.bro_tray_icon_ytp_disabled);
        h.setTitle(null, resources.getString(R.string.bro_ytp_protect_title));
        final int blockedCount = s.blockedDomainsCount;
        final String description;
        // When disabled, the count is ignored. When enabled with 4 blocked, the plural string is
        // formatted with 4. When enabled with 0, the generic enabled text is shown.
        if (!enabled) {
            description = resources.getString(R.string.bro_ytp_protect_disabled);
        } else if (blockedCount > 0) {
            description = resources.getQuantityString(
                R.plurals.descr_omnibox_ytp_blocked_trackers_plural, blockedCount, blockedCount);
        } else {
            description = resources.getString(R.string.bro_ytp_protect_enabled);
        }
        h.setDescription(description, null);
        // Link movement lets any links in the description text respond to taps.
        h.mDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // A row click goes to the holder's performEnabledItemClick, and the listener stored on the
        // holder here runs mOnClick.
        h.mOnEnabledItemClickListener = v -> mOnClick.run();
        h.itemView.setOnClickListener(
            v -> {
                h.performEnabledItemClick();
            });
    }
}
