/*
 * Drives the ad-blocking switch row for the page in the active tab. It tracks the latest active
 * WebContents through an observer. It keeps two flags in a CancellationSignal used as a value
 * holder: the state applied to the page and the state the user requested. setEnabled only records
 * the request. The calls on N that change the page run when the dialog is dismissed, after which
 * both flags are re-read from the page. bindHolder renders the title, a description with the
 * blocked-ad count, a counter badge icon and the switch from the requested flag.
 */
package com.yandex.browser.protect.items.settingitems;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.CancellationSignal;
import androidx.core.content.ContextCompat;

import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.protect.CounterDrawable;
import com.yandex.browser.protect.CounterDrawableState;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.managers.AntiAdResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ActiveWebContentsObserver;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.content_public.browser.WebContents;

public class AntiAdSettingItem extends BaseItem {
    public AntiAdSettingItem(
        final Context context,
        final ActiveWebContents activeWebContents,
        BlockedAdCountHolder blockedAdCountHolder,
        final AntiAdResourceManager resourceManager) {
        super(ContextSettingHolder.class);

        mContext = context;
        mResourceManager = resourceManager;
        mBlockedAdCountHolder = blockedAdCountHolder;
        // Captured now and refreshed by the observer below; it may be null when no web contents is
        // active.
        mLastVisibleActiveWebContents = activeWebContents.getActiveWebContents();
        // Holds the applied state (mIsCanceled) and the requested state (mCancelInProgress).
        final CancellationSignal enabledValueHolder = new CancellationSignal();
        // The item itself is stored in the listener field so onDialogDismiss can reach it through
        // the holder.
        enabledValueHolder.mOnCancelListener = this;
        final boolean enabled =
            mLastVisibleActiveWebContents != null && N.M7H9IDpi(mLastVisibleActiveWebContents);
        // Both flags start equal, so a dismiss with no toggle in between changes nothing.
        enabledValueHolder.mIsCanceled = enabled;
        enabledValueHolder.mCancelInProgress = enabled;
        mEnabledValueHolder = enabledValueHolder;
        // Only the reference is updated on a tab change; the flags are not re-read here.
        activeWebContents.addObserver(new ActiveWebContentsObserver() {
            @Override
            protected void onActiveWebContentsChanged() {
                mLastVisibleActiveWebContents = activeWebContents.getActiveWebContents();
            }
        });
    }

    @Override
    public String getIdentifier() {
        return "ad_hide_with_antishock";
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public void onDialogDismiss() {
        final CancellationSignal enabledValueHolder = mEnabledValueHolder;
        final AntiAdSettingItem self = (AntiAdSettingItem) enabledValueHolder.mOnCancelListener;
        final boolean applied = enabledValueHolder.mIsCanceled;
        final boolean requested = enabledValueHolder.mCancelInProgress;

        // Acts only when the request differs from what was applied. For example, applied false and
        // requested true calls N.MCe_ZCbL, while applied true and requested false calls
        // N.M9r7pP6Q.
        if (applied != requested) {
            UtilsKt.assertNotNull(
                self.mLastVisibleActiveWebContents, "This protect item must not be shown on non web tabs");

            if (requested) {
                N.MCe_ZCbL(self.mLastVisibleActiveWebContents);
            } else {
                N.M9r7pP6Q(self.mLastVisibleActiveWebContents);
            }

            // Both flags are re-read from the page rather than copied from the request, so the
            // next bind shows the page's actual state.
            final WebContents webContents = self.mLastVisibleActiveWebContents;
            final boolean active = webContents != null && N.M7H9IDpi(webContents);
            enabledValueHolder.mIsCanceled = active;
            enabledValueHolder.mCancelInProgress = active;
        }

        mCorporatePoliciesApiFacade.ifPresent(api -> {});
    }

    @Override
    public boolean shouldShow(final ProtectFeature features) {
        // Hidden when no web contents is active; otherwise N.MkCULVKi on that contents decides
        // visibility.
        return mLastVisibleActiveWebContents != null &&
            N.MkCULVKi(mLastVisibleActiveWebContents);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Only the requested flag changes here. bindHolder shows it at once, and the page itself
        // changes on dialog dismiss.
        mEnabledValueHolder.mCancelInProgress = enabled;
    }

    @Override
    public void bindHolder(InflateHolder holder) {
        bindHolder((ContextSettingHolder) holder);
    }

    public void bindHolder(final ContextSettingHolder holder) {
        final boolean enabled = mEnabledValueHolder.mCancelInProgress;
        holder.setTitle(null, mResourceManager.mResources.getString(R.string.bro_menu_anti_ad_without_ellipsis));

        // The count is forced to 0 when disabled, so no count sentence appears. For example,
        // enabled with 3 blocked gives the description, then ". ", then the plural formatted with
        // 3.
        final int blockedCount = enabled ? mBlockedAdCountHolder.getCount() : 0;
        final Resources resources = mResourceManager.mResources;
        final String description = resources.getString(R.string.bro_page_info_anti_ad_context);
        holder.setDescription(blockedCount >= 1
            ? description + ". "
                + resources.getQuantityString(R.plurals.bro_anti_ad_blocked_plural, blockedCount, blockedCount)
            : description, null);

        // Read again regardless of the flag, but the badge is used only when the row is enabled
        // and the count is non-zero.
        final int count = mBlockedAdCountHolder.getCount();

        if (enabled && count != 0) {
            final Drawable iconDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.bro_page_info_antiad_gray);
            // The counter drawable is created on the first qualifying bind and reused afterwards;
            // later binds only refresh its count and border color.
            if (mCounterDrawable == null) {
                final CounterDrawable counterDrawable = new CounterDrawable(mContext,
                    R.dimen.bro_page_info_settings_counter_icon_size_min,
                    R.dimen.bro_page_info_settings_counter_icon_size_max,
                    R.dimen.bro_page_info_settings_counter_icon_border_width, R.color.bro_page_info_icon_color);
                counterDrawable.setShowInCornerParams(R.dimen.bro_page_info_settings_counter_icon_corner_center_offset,
                    R.dimen.bro_page_info_settings_counter_icon_corner_size_min);
                final CounterDrawableState state = counterDrawable.mState;
                // Corner mode is switched on once, and invalidate runs only when the value
                // actually changes.
                if (!state.mShowInCorner) {
                    state.mShowInCorner = true;
                    state.invalidate();
                }
                mCounterDrawable = counterDrawable;
            }
            mCounterDrawable.setCount(count);
            final CounterDrawableState counterState = mCounterDrawable.mState;
            final int borderColor = counterState.mContext.getResources()
                .getColor(R.color.bro_page_info_anti_ad_setting_item_counter_border_color);
            // Compared first so the drawable is invalidated only on a real color change.
            if (counterState.mBorderColor != borderColor) {
                counterState.mBorderColor = borderColor;
                counterState.invalidate();
            }

            final Drawable[] drawables = new Drawable[] { iconDrawable, mCounterDrawable };
            final LayerDrawable combinedDrawable = new LayerDrawable(drawables);
            // Insets only the base icon (layer 0) by the holder's top and right icon paddings; the
            // counter layer keeps the full bounds.
            combinedDrawable.setLayerInset(0, 0, holder.mIconTopPadding, holder.mIconRightPadding, 0);

            final ImageView icon = holder.mIcon;
            icon.setImageDrawable(combinedDrawable);
            // The view padding is zeroed because the layer inset already carries that spacing.
            icon.setPadding(0, 0, 0, 0);
        } else {
            holder.setIconResource(R.drawable.bro_page_info_antiad_gray);
        }

        holder.setSwitchVisibility(true);

        holder.setSwitchChecked(enabled);

        final TextView title = holder.mTitle;
        // Removes any compound drawables from the title before the row is enabled.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        title.setCompoundDrawablePadding(holder.mIconRightPadding);
        // The title, the row and the switch are re-enabled on every bind, overriding any disabled
        // state left on the holder.
        title.setEnabled(true);
        holder.itemView.setEnabled(true);
        holder.setSwitchEnabled(true);
    }

    public final Context mContext;

    public final AntiAdResourceManager mResourceManager;

    /**
     * Created lazily in bindHolder and kept for later binds.
     */
    public CounterDrawable mCounterDrawable;

    public WebContents mLastVisibleActiveWebContents;

    public final BlockedAdCountHolder mBlockedAdCountHolder;

    public final CancellationSignal mEnabledValueHolder;

    // Always empty here, so no corporate policy restricts the item.
    public final Optional mCorporatePoliciesApiFacade = Optional.Empty;
}
