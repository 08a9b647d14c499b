/*
 * Shows the notification-permission row in page info as a read-only entry: the switch is disabled,
 * and an underlined on/off description reflects the current permission state. Binding registers
 * the item with the activity callback dispatcher, and onDialogDismiss unregisters it, so binding
 * must come first. While it is registered, each activity resume asks the owning adapter to rebind
 * this row, so the text picks up any change made while the activity was paused.
 */
package com.yandex.browser.protect.items.contextitems;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;


import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.protect.PageInfoAdapter;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.ContextSettingHolder$ItemClickListener;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.protect.PageInfoAdapter$ItemRefreshListener;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class NotificationPermissionContextItemForO extends PermissionContextItem implements ActivityPauseResume {
    public final ActiveWebContents mActiveWebContents;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final Context mContext;

    public NotificationPermissionContextItemForO(
            Context context,
            ActiveWebContents activeWebContents,
            Navigator navigator,
            PermissionManager permissionManager,
            PermissionResourceManager permissionResourceManager,
            ActivityCallbackDispatcher activityCallbackDispatcher
    ) {
        super(
                context,
                activeWebContents,
                navigator,
                permissionManager,
                permissionResourceManager,
                null,
                6
        );
        this.mContext = context;
        this.mActiveWebContents = activeWebContents;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public final void bindHolder(ContextSettingHolder holder) {
       // Registering here means resume callbacks arrive only after the row has been shown.
       mActivityCallbackDispatcher.addListener(this);

        super.bindHolder(holder);
        // The toggle is locked, so taps go through the row click listener set below instead of
        // flipping the switch.
        holder.setSwitchEnabled(false);
        // Clearing the movement method keeps the description text from handling taps itself, so
        // the underline is only visual.
        holder.mDescription.setMovementMethod(null);

        // Only state 1 counts as on; any other value shows the "off" text.
        boolean enabled = this.mPermissionViewState.getCurrentPermissionState() == 1;
        String str = enabled ? this.mContext.getString(R.string.bro_page_info_permission_notifications_switch_on) : this.mContext.getString(R.string.bro_page_info_permission_notifications_switch_off);
        CharSequence description;
        if (str == null) {
            // With no string, the description falls back to empty text.
            description = "";
        } else {
            SpannableString spannableString = new SpannableString(str);
            // Underlines the whole text, from 0 to its length; with a 10-character string the span
            // covers 0 to 10.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            description = spannableString;
        }
        holder.setDescription(description, null);
        holder.mOnEnabledItemClickListener = new ProgressDialog$$ExternalSyntheticLambda1(this, 28);
        // A tap anywhere on the row is routed through the holder's click listener.
        holder.itemView.setOnClickListener(new ContextSettingHolder$ItemClickListener(holder));
    }

    @Override
    public final void bindHolder(InflateHolder holder) {
        bindHolder((ContextSettingHolder) holder);
    }


    @Override
    public final void onDialogDismiss() {
        // Pairs with the registration in bindHolder, ending resume refreshes once the dialog
        // closes.
        mActivityCallbackDispatcher.removeListener(this);
    }

    @Override
    public final void onActivityPause() {
    }

    @Override
    public final void onActivityResume() {
        PageInfoAdapter$ItemRefreshListener listener = this.mItemRefreshListener;
        // With no refresh listener the item is not attached to an adapter, so there is nothing to
        // redraw.
        if (listener == null) {
            return;
        }
        PageInfoAdapter adapter = (PageInfoAdapter) listener.histograms;
        // indexOf gives -1 if the item has already left the adapter's list; the check below then
        // skips the refresh.
        int index = ((ArrayList) adapter.mItems).indexOf(this);
        if (index < 0) {
            return;
        }
        adapter.notifyItemChanged(index);
    }
}
